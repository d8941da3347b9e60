/*
 * One line of score text inside a schedule entry, read from its score_lines array.
 */
package com.branelor.media.athletics.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable, so callers must handle a missing id, flag or text.
 */
@Keep
data class AthleticsScoreLineDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("is_primary") val isPrimary: Boolean? = null,
    @SerializedName("text") val text: String? = null
)
