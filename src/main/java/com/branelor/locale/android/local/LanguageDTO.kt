/*
 * Holds one parsed JSON language entry: the language value and its code string.
 */
package com.branelor.locale.android.local

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguageDTO(
    @field:SerializedName("language") val language: String,
    @field:SerializedName("code") val code: String
)
