package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class SubmissionResponseDTO(
    @JsonKey("assessmentSubmission") val submission: SubmissionDTO? = null,
    @JsonKey("answers") val answers: List<SubmissionAnswerDTO>? = null,
)
