/*
 * Holds an assignment's translated title, name and instructions as Gson parses them from JSON.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Any of the three stays null when its key is missing.
 */
@Keep
data class TranslatedAssignmentDTO(
    @SerializedName("instructions") val instructions: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("name") val name: String? = null,
)
