package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class BalanceDTO(
    @field:b_2(alternate = ["user_id"], value = "userId") val userId: String? = null,
    @field:b_2("balance") val balance: Int? = null,
)
