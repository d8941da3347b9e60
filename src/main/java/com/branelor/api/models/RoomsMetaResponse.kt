/*
 * Room list totals kept as strings, so a caller must parse them to get numbers.
 */
package com.branelor.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each total accepts a snake_case or camelCase key, e.g. "total_items" or "totalItems".
 */
@Keep
data class RoomsMetaResponse(
    @SerializedName(value = "total_items", alternate = ["totalItems"]) val totalItems: String? = null,
    @SerializedName(value = "total_pages", alternate = ["totalPages"]) val totalPages: String? = null,
)
