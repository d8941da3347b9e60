/*
 * Carries paging totals from a JSON response, both as nullable strings.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Parse both before doing page arithmetic.
 */
@Keep
data class PageInfoDTO(
    @SerializedName("totalItems")
    val totalItems: String? = null,
    @SerializedName("totalPages")
    val totalPages: String? = null,
)
