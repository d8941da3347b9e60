/*
 * Groups a class's incentives into positive, negative and reward lists, each read from either key
 * spelling and left at its null default when the key is absent.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassIncentivesResponseDTO(
    @field:SerializedName(alternate = ["positive_incentives"], value = "positiveIncentives") val positiveIncentives: List<IncentiveDTO>? = null,
    @field:SerializedName(alternate = ["negative_incentives"], value = "negativeIncentives") val negativeIncentives: List<IncentiveDTO>? = null,
    @field:SerializedName(alternate = ["reward_incentives"], value = "rewardIncentives") val rewardIncentives: List<IncentiveDTO>? = null,
)
