/*
 * Pairs a student with a list of rewards; either key absent leaves its field null.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StudentIncentivesResponseDTO(
    @field:SerializedName("student") val student: StudentDTO? = null,
    @field:SerializedName("rewards") val rewards: List<IncentiveDTO>? = null,
)
