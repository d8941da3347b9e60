/*
 * Gson body of a staff directory reply. The member list may come under any of three keys. Every
 * field is nullable with a null default, alongside optional paging metadata.
 */
package com.branelor.media.staff.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.branelor.api.models.MetaResponse

import com.google.gson.annotations.SerializedName

@Keep
data class StaffDirectoryResponse(
    @SerializedName("directory") val directory: List<StaffMemberResponse>? = null,
    @SerializedName("directories") val directories: List<StaffMemberResponse>? = null,
    @SerializedName("results") val results: List<StaffMemberResponse>? = null,
    @SerializedName("meta") val meta: MetaResponse? = null
)
