/*
 * Holds one submission record as Gson maps it from JSON: ids tying it to a class, student and
 * assignment, the review and turn-in flags, grades, timestamps kept as strings, nested content,
 * the student's name, a status and a comment.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves null;
 * updatedAt is filled from the JSON key updateAt.
 */
@Keep
data class SubmissionDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("classId") val classId: String? = null,
    @SerializedName("studentId") val studentId: String? = null,
    @SerializedName("assignmentId") val assignmentId: String? = null,
    @SerializedName("reviewed") val reviewed: Boolean? = null,
    @SerializedName("turnedIn") val turnedIn: Boolean? = null,
    @SerializedName("grade") val grade: String? = null,
    @SerializedName("draftGrade") val draftGrade: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updateAt") val updatedAt: String? = null,
    @SerializedName("turnedInAt") val turnedInAt: String? = null,
    @SerializedName("reviewedAt") val reviewedAt: String? = null,
    @SerializedName("content") val content: ContentDTO? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("comment") val comment: String? = null
)
