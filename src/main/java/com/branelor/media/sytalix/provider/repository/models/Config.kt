/*
 * Holds the settings of one form element, read from the "config" object of FormElementDTO.
 * Snake_case JSON keys such as "character_no_limit" are mapped onto Kotlin property names, and
 * every property is nullable.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Config(
    @JsonProperty("dropdown")
    val isDropdown: Boolean?,
    @JsonProperty("description")
    val description: String?,
    @JsonProperty("required_answer")
    val requiredAnswer: Boolean?,
    @JsonProperty("character_no_limit")
    val charactersLimit: Int?,
    @JsonProperty("date_time_type")
    val dateTimeType: String? = null,
    @JsonProperty("left_label")
    val leftLabel: String? = null,
    @JsonProperty("right_label")
    val rightLabel: String? = null,
    @JsonProperty("upper_bound")
    val upperBound: Int?
)
