package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.rooms.classes.provider.repository.models.TeacherDTO
import com.google.gson.annotations.SerializedName

/** The teachers of a class. */
@Keep
data class TeachersResponseDTO(
    @SerializedName("teachers") val teacherList: List<TeacherDTO>? = null,
)
