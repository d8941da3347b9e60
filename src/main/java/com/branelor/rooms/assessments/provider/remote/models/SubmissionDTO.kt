package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class SubmissionDTO(
    @JsonKey("status") val status: String? = null,
)
