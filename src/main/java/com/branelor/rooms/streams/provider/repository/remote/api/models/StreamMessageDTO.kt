/*
 * Describes the JSON shape of stream messages for Gson. A sealed base class holds the fields every
 * message shares, and three data subclasses add the fields for announcements, assignments and
 * assessments. Submission records are nested here but are not messages. All values are nullable,
 * and timestamps and counts stay raw strings, so any parsing happens wherever these objects are
 * read.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
sealed class StreamMessageDTO {
    // Read-only to callers; the fields are filled in by deserialization.
    @SerializedName("id")
    var id: String? = null
        /**
         * Gson writes the backing field directly, so the private setter does not block
         * deserialization.
         */
        private set
    @SerializedName("state")
    var state: String? = null
        private set
    @SerializedName("createdAt")
    var createdAt: String? = null
        private set
    @SerializedName("scheduledAt")
    var scheduledAt: String? = null
        private set
    @SerializedName("deletedAt")
    var deletedAt: String? = null
        private set
    @SerializedName("updatedAt")
    var updatedAt: String? = null
        private set
    @SerializedName("districtId")
    var districtId: String? = null
        private set
    @SerializedName("classId")
    var classId: String? = null
        private set
    @SerializedName("termId")
    var termId: String? = null
        private set
    /**
     * A missing key leaves this null rather than empty, so readers must handle both cases.
     */
    @SerializedName("links")
    var links: MutableList<String>? = null
        private set
    @SerializedName("attachments")
    var attachments: MutableList<AttachmentDTO>? = null
        private set

    /**
     * Every constructor parameter has a default, so Kotlin emits a no-arg constructor that Gson
     * can use, and absent keys stay null.
     */
    @Keep
    data class StreamAnnouncementDTO(
        @SerializedName("body") val body: String? = null,
        @SerializedName("googleClassroomId") val googleClassroomId: String? = null
    ) : StreamMessageDTO()

    @Keep
    data class StreamAssignmentDTO(
        @SerializedName("dueDate") val dueDate: String? = null,
        @SerializedName("fileRequired") val fileRequired: Boolean? = null,
        @SerializedName("instructions") val instructions: String? = null,
        @SerializedName("maxPoints") val maxPoints: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("submissions") val submissions: List<StreamAssignmentSubmissionDTO>? = null,
        @SerializedName("submission") val submission: StreamAssignmentSubmissionDTO? = null,
        @SerializedName("googleClassroomId") val googleClassroomId: String? = null,
        @SerializedName("alternateLink") val alternateLink: String? = null
    ) : StreamMessageDTO()

    /**
     * Does not extend StreamMessageDTO, so it carries none of the shared fields.
     */
    @Keep
    data class StreamAssignmentSubmissionDTO(
        @SerializedName("arn") val arn: String? = null,
        @SerializedName("reviewed") val reviewed: Boolean? = null,
        @SerializedName("turnedIn") val turnedIn: Boolean? = null,
        @SerializedName("grade") val grade: String? = null,
        @SerializedName("status") val status: String? = null
    )

    /**
     * The JSON key dueDate is read into dueOn here, while the assignment type keeps the name
     * dueDate.
     */
    @Keep
    data class StreamAssessmentDTO(
        @SerializedName("name") val name: String? = null,
        @SerializedName("dueDate") val dueOn: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("instructions") val instructions: String? = null,
        @SerializedName("questionCount") val questionCount: String? = null,
        @SerializedName("totalPoints") val totalPoints: String? = null,
        @SerializedName("submissions") val submissions: List<StreamAssessmentSubmissionDTO>? = null,
        @SerializedName("submission") val submission: StreamAssessmentSubmissionDTO? = null,
    ) : StreamMessageDTO()

    /**
     * The keys turnedInAt and gradedAt are read into submittedOn and gradedOn.
     */
    @Keep
    data class StreamAssessmentSubmissionDTO(
        @SerializedName("grade") val grade: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("turnedInAt") val submittedOn: String? = null,
        @SerializedName("gradedAt") val gradedOn: String? = null
    )
}
