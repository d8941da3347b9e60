/*
 * Describes one entry inside SubscriptionDTO: its name, a mobile_enabled flag and a list of
 * SubscriptionFlaggedDataDTO settings. This is the middle level of a three-level structure, and
 * equals and hashCode go down through the settings list into each setting's own methods.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionItemDTO(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("mobile_enabled") val mobileEnabled: Boolean? = null,
    @field:SerializedName("settings") val settings: List<SubscriptionFlaggedDataDTO>? = null

) {
    override fun toString(): String {
        return "SubscriptionItemDTO(name=$name, mobileEnabled=$mobileEnabled, settings=$settings)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is SubscriptionItemDTO) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.mobileEnabled != other.mobileEnabled) {
            return false
        }
        if (this.settings != other.settings) {
            // List equality compares elements pairwise in order, so the same settings in a
            // different order make two items unequal.
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return ((((this.name?.hashCode() ?: 0) * 31) +
            (this.mobileEnabled?.hashCode() ?: 0)) * 31) +
            (this.settings?.hashCode() ?: 0)
    }
}
