package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class DocumentOwnerDTO(
	@field:b_2("arn") val arn: String? = null,
	@field:b_2("avatar") val avatar: String? = null,
	@field:b_2("email") val email: String? = null,
	@field:b_2("name") val name: String? = null
)
