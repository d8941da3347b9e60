/*
 * Models a class note with its text, nested AuthorDTO and creation time, read from either key
 * spelling.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * translatedNoteDTO is the only non-null property with no default, so Kotlin callers must always
 * pass it.
 */
@Keep
data class NoteDTO(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName(alternate = ["class_id"], value = "classId") val classId: String? = null,
    @field:SerializedName("note") val note: String? = null,
    @field:SerializedName("author") val author: AuthorDTO? = null,
    @field:SerializedName(alternate = ["created_at"], value = "createdAt") val createdAt: String? = null,
    @field:SerializedName("translated") val translatedNoteDTO: TranslatedNoteDTO,
)
