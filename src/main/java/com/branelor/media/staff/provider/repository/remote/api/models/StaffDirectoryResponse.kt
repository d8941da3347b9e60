package com.branelor.media.staff.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.branelor.api.models.MetaResponse

import app.json.JsonName

@Keep
data class StaffDirectoryResponse(
    @JsonName("directory") val directory: List<StaffMemberResponse>? = null,
    @JsonName("directories") val directories: List<StaffMemberResponse>? = null,
    @JsonName("results") val results: List<StaffMemberResponse>? = null,
    @JsonName("meta") val meta: MetaResponse? = null
)
