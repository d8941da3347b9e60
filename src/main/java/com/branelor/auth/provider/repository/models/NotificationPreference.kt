/*
 * Holds one notification setting (a service, a channel and an on/off flag) that Gson maps to and
 * from the JSON keys service, channel and enabled, and that NotificationPreferenceBody wraps.
 * Equality, hashing and the printed form all cover the same three fields, so two instances with
 * equal fields behave as one in sets and map keys.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationPreference(
    @field:SerializedName("service") val service: String? = "",
    @field:SerializedName("channel") val channel: String? = "",
    @field:SerializedName("enabled") val enabled: Boolean = false
) {
    override fun toString(): String {
        return "NotificationPreference(" +
            "service=$service, " +
            "channel=$channel, " +
            "enabled=$enabled" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NotificationPreference) {
            return false
        }
        if (this.service != other.service) {
            return false
        }
        if (this.channel != other.channel) {
            return false
        }
        if (this.enabled != other.enabled) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each null string counts as 0 and each earlier part is multiplied by 31; with both
        // strings null and enabled false this gives (0*31+0)*31 plus 1237 (the hash of false), so
        // 1237.
        return ((((this.service?.hashCode() ?: 0) * 31) +
        (this.channel?.hashCode() ?: 0)) * 31) +
            this.enabled.hashCode()
    }
}
