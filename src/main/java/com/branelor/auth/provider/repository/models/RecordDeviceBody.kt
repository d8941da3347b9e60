/*
 * Forms the body that records a device: an application label, the device token under the JSON key
 * device_token, and a client id. Only application has a default, so every caller must pass
 * fcmToken and clientId.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecordDeviceBody(
    @field:SerializedName("application") val application: String = "school_app_android",
    @field:SerializedName("device_token") val fcmToken: String,
    @field:SerializedName("client_id") val clientId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is RecordDeviceBody) {
            return false
        }
        if (this.application != other.application) {
            return false
        }
        if (this.fcmToken != other.fcmToken) {
            return false
        }
        if (this.clientId != other.clientId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // No field is nullable, so each part is hashed directly, without the null-to-0 fallback
        // the other models use.
        return ((((this.application.hashCode() * 31) +
            this.fcmToken.hashCode()) * 31) +
            this.clientId.hashCode())
    }

    override fun toString(): String {
        return "RecordDeviceBody(" +
            "application=$application, " +
            "fcmToken=$fcmToken, " +
            "clientId=$clientId" +
            ")"
    }
}
