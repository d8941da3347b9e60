/*
 * Pairs a user id with an integer balance that Gson parses from camelCase or snake_case keys.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BalanceDTO(
    @field:SerializedName(alternate = ["user_id"], value = "userId") val userId: String? = null,
    @field:SerializedName("balance") val balance: Int? = null,
)
