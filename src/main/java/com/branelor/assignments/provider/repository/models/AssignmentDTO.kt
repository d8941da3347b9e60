/*
 * Holds an assignment as Gson reads it from JSON. Each field takes the key in its @SerializedName,
 * and each is nullable with a null default, so a key missing from the payload leaves null instead
 * of failing the read. Dates, points, state and modes stay raw strings, and nested teacher,
 * attachments, statistics, submission and translation come as their own DTOs.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AssignmentDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("classId") val classId: String? = null,
    @SerializedName("teacher") val teacher: TeacherDTO? = null,
    @SerializedName("districtId") val districtId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("instructions") val instructions: String? = null,
    @SerializedName("studentsIds") val studentsIds: List<String>? = null,
    @SerializedName("attachments") val attachments: List<AttachmentDTO>? = null,
    @SerializedName("links") val links: List<String>? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("maxPoints") val maxPoints: String? = null,
    @SerializedName("assignmentType") val assignmentType: String? = null,
    @SerializedName("assignMode") val assignMode: String? = null,
    @SerializedName("dueDate") val dueDate: String? = null,
    @SerializedName("scheduledAt") val scheduledAt: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("fileRequired") val fileRequired: Boolean? = null,
    @SerializedName("statistics") val statistics: StatisticsDTO? = null,
    @SerializedName("submission") val submission: SubmissionDTO? = null,
    @SerializedName("translated") val translatedAssignmentDTO: TranslatedAssignmentDTO? = null,
    @SerializedName("alternateLink") val alternateLink: String? = null,
)
