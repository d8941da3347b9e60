package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import uj.i0_2
import uj.x_2

@x_2(ignoreUnknown = true)
@Keep
data class Config(
    @i0_2("dropdown")
    val isDropdown: Boolean?,
    @i0_2("description")
    val description: String?,
    @i0_2("required_answer")
    val requiredAnswer: Boolean?,
    @i0_2("character_no_limit")
    val charactersLimit: Int?,
    @i0_2("date_time_type")
    val dateTimeType: String? = null,
    @i0_2("left_label")
    val leftLabel: String? = null,
    @i0_2("right_label")
    val rightLabel: String? = null,
    @i0_2("upper_bound")
    val upperBound: Int?
)
