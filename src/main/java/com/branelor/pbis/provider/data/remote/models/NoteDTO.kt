package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class NoteDTO(
    @field:b_2("id") val id: String? = null,
    @field:b_2(alternate = ["class_id"], value = "classId") val classId: String? = null,
    @field:b_2("note") val note: String? = null,
    @field:b_2("author") val author: AuthorDTO? = null,
    @field:b_2(alternate = ["created_at"], value = "createdAt") val createdAt: String? = null,
    @field:b_2("translated") val translatedNoteDTO: TranslatedNoteDTO,
)
