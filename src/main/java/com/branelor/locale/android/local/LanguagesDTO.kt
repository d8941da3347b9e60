/*
 * Wraps the JSON "languages" array, each element parsed as a LanguageDTO.
 */
package com.branelor.locale.android.local

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguagesDTO(
    @field:SerializedName("languages") val languages: List<LanguageDTO>
)
