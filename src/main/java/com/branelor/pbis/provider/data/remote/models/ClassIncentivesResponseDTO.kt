package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class ClassIncentivesResponseDTO(
    @field:b_2(alternate = ["positive_incentives"], value = "positiveIncentives") val positiveIncentives: List<IncentiveDTO>? = null,
    @field:b_2(alternate = ["negative_incentives"], value = "negativeIncentives") val negativeIncentives: List<IncentiveDTO>? = null,
    @field:b_2(alternate = ["reward_incentives"], value = "rewardIncentives") val rewardIncentives: List<IncentiveDTO>? = null,
)
