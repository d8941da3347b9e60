package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class DocumentPathDTO(
	@field:b_2("name") val name: String? = null,
	@field:b_2("path") val path: String? = null
)
