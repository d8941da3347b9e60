/*
 * Pairs a submission's status object with its answer list, and either is null when absent from the
 * JSON.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class SubmissionResponseDTO(
    @SerializedName("assessmentSubmission") val submission: SubmissionDTO? = null,
    @SerializedName("answers") val answers: List<SubmissionAnswerDTO>? = null,
)
