/*
 * Parses a JSON response whose "classes" array becomes a list of ClassDTO records.
 */
package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassesDTO(
    @SerializedName("classes") val classes: List<ClassDTO>?
)
