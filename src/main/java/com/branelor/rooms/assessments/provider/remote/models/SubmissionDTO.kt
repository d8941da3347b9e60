/*
 * Wraps a submission's status string, which stays null when the key is absent.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
data class SubmissionDTO(
    @SerializedName("status") val status: String? = null,
)
