package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonName

@Keep
data class SubmissionDTO(
    @JsonName("id") val id: String? = null,
    @JsonName("classId") val classId: String? = null,
    @JsonName("studentId") val studentId: String? = null,
    @JsonName("assignmentId") val assignmentId: String? = null,
    @JsonName("reviewed") val reviewed: Boolean? = null,
    @JsonName("turnedIn") val turnedIn: Boolean? = null,
    @JsonName("grade") val grade: String? = null,
    @JsonName("draftGrade") val draftGrade: String? = null,
    @JsonName("createdAt") val createdAt: String? = null,
    @JsonName("updateAt") val updatedAt: String? = null,
    @JsonName("turnedInAt") val turnedInAt: String? = null,
    @JsonName("reviewedAt") val reviewedAt: String? = null,
    @JsonName("content") val content: ContentDTO? = null,
    @JsonName("firstName") val firstName: String? = null,
    @JsonName("lastName") val lastName: String? = null,
    @JsonName("status") val status: String? = null,
    @JsonName("comment") val comment: String? = null
)
