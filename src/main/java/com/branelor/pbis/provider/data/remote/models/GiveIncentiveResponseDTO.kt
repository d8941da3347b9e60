/*
 * Carries the class id plus lists of transactions and balances from a give-incentive response,
 * with the class id accepting either key spelling.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GiveIncentiveResponseDTO(
    @field:SerializedName(alternate = ["class_id"], value = "classId") val classId: String? = null,
    @field:SerializedName("transactions") val transactions: List<TransactionDTO>? = null,
    @field:SerializedName("balances") val balances: List<BalanceDTO>? = null,
)
