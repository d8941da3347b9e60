package com.branelor.media.athletics.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class AthleticsScoreLineDTO(
    @b_2("id") val id: String? = null,
    @b_2("is_primary") val isPrimary: Boolean? = null,
    @b_2("text") val text: String? = null
)
