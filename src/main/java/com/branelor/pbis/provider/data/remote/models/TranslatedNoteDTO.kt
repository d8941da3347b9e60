/*
 * Wraps one string under the "note" key, null when the key is absent.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TranslatedNoteDTO(
    @field:SerializedName("note") val note: String? = null,
)
