/*
 * Wraps a single NotificationPreference under the JSON key notification_preference, so the three
 * preference fields sit one level down in the JSON. By default the wrapped preference has empty
 * service and channel and enabled false.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationPreferenceBody(
    @field:SerializedName("notification_preference") val notificationPreference: NotificationPreference = NotificationPreference()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NotificationPreferenceBody) {
            return false
        }
        if (this.notificationPreference != other.notificationPreference) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses only the inner preference's hash, matching equals, which compares only that one
        // field.
        return this.notificationPreference.hashCode()
    }

    override fun toString(): String {
        return "NotificationPreferenceBody(" +
            "notificationPreference=$notificationPreference" +
            ")"
    }
}
