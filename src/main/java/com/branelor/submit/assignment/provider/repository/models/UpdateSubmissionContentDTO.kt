/*
 * Request body of a submission id, its content and attachment ids, serialized by Gson.
 */
package com.branelor.submit.assignment.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, keys here are snake_case and no field is nullable.
 */
@Keep
data class UpdateSubmissionContentDTO(
    @SerializedName("submission_id")
    val submissionId: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("attachment_ids")
    val attachmentsIds: List<String>
)
