/*
 * One transaction: a user, an incentive, an integer value and a creation time kept as a raw
 * string. Both camelCase and snake_case keys are read, and absent keys stay null.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionDTO(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName(alternate = ["user_id"], value = "userId") val userId: String? = null,
    @field:SerializedName(alternate = ["incentive_id"], value = "incentiveId") val incentiveId: String? = null,
    @field:SerializedName("value") val value: Int? = null,
    @field:SerializedName(alternate = ["created_at"], value = "createdAt") val createdAt: String? = null,
)
