package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class GiveIncentiveResponseDTO(
    @field:b_2(alternate = ["class_id"], value = "classId") val classId: String? = null,
    @field:b_2("transactions") val transactions: List<TransactionDTO>? = null,
    @field:b_2("balances") val balances: List<BalanceDTO>? = null,
)
