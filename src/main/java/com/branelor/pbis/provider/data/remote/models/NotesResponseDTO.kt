/*
 * Wraps the "notes" array; a response without that key leaves notes null.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotesResponseDTO(
    @field:SerializedName("notes") val notes: List<NoteDTO>? = null,
)
