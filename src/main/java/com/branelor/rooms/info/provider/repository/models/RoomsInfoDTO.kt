/*
 * Gson reads a user's profile into this shape: ids, name, email and avatar, and update time,
 * archive time and time zone kept as raw strings. It also holds a nested list of notification
 * switches, one per service and channel. Every field defaults to null, so a key missing from the
 * JSON reads as null.
 */
package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomsInfoDTO(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("districtId") val districtId: String? = null,
    @SerializedName("clientId") val clientId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("entityType") val entityType: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("archivedAt") val archivedAt: String? = null,
    @SerializedName("timeZone") val timeZone: String? = null,
    @SerializedName("notificationPreferences") val notificationPreferences: List<NotificationPreferenceDTO>? = null,
) {
    /**
     * One notification switch. Because `enabled` is a nullable Boolean, a switch the JSON leaves
     * out reads as null, which is not the same as false.
     */
    @Keep
    data class NotificationPreferenceDTO(
        @SerializedName("service") val service: String? = null,
        @SerializedName("channel") val channel: String? = null,
        @SerializedName("enabled") val enabled: Boolean? = null,
    )
}
