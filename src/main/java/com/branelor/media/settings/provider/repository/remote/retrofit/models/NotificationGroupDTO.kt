/*
 * A single notification group parsed by Gson. The org_id key maps to orgId, and id, name and orgId
 * each default to null.
 */
package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationGroupDTO(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("org_id") val orgId: Long? = null
)
