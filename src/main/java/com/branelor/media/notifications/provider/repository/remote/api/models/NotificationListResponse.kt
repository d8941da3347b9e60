/*
 * Gson target for a notification list reply; because every parameter has a default, absent JSON
 * keys leave the field null.
 */
package com.branelor.media.notifications.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

@Keep
class NotificationListResponse(
    @SerializedName("notifications")
    val notifications: List<NotificationResponse>? = null,

    @SerializedName("meta")
    val meta: MetaResponse? = null,
)
