/*
 * Groups the history entries Gson reads for one submission, along with its submissionId.
 */
package com.branelor.submit.assignment.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing list stays null, not empty.
 */
@Keep
data class SubmissionHistoriesDTO(
    @SerializedName("submissionId")
    val submissionId: String? = null,
    @SerializedName("submissionHistories")
    val submissionHistories: List<SubmissionHistoryDTO>? = null
)
