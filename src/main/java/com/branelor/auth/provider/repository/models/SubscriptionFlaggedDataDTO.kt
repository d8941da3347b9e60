/*
 * Represents one named setting with an on/off flag, read from the keys name and is_enabled, and
 * SubscriptionItemDTO holds a list of these. Both fields default to null, so a null isEnabled
 * means the key was missing or null, which is not the same as false.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionFlaggedDataDTO(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("is_enabled") val isEnabled: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is SubscriptionFlaggedDataDTO) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.isEnabled != other.isEnabled) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Multiplies the name's hash by 31 and adds the flag's hash, with 0 standing for either
        // one when it is null.
        return ((this.name?.hashCode() ?: 0) * 31) + (this.isEnabled?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SubscriptionFlaggedDataDTO(" +
            "name=$name, " +
            "isEnabled=$isEnabled" +
            ")"
    }
}
