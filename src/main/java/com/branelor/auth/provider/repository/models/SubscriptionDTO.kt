/*
 * Groups a list of SubscriptionItemDTO entries under a type and an identifier, as parsed from
 * JSON. Every field is nullable and defaults to null, so a missing key leaves null and callers
 * must check before they read the list.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionDTO(
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("name") val id: Int? = null,
    @field:SerializedName("subscriptions") val subscriptions: List<SubscriptionItemDTO>? = null
) {
    override fun toString(): String {
        return "SubscriptionDTO(type=$type, id=$id, subscriptions=$subscriptions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is SubscriptionDTO) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.subscriptions != other.subscriptions) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null list counts as 0. A non-null list hashes by its elements in order, and each
        // element uses SubscriptionItemDTO.hashCode.
        return ((((this.type?.hashCode() ?: 0) * 31) +
        (this.id?.hashCode() ?: 0)) * 31) +
            (this.subscriptions?.hashCode() ?: 0)
    }
}
