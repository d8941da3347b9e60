/*
 * Models one submission history entry: a type, an optional nested message and a createdAt kept as
 * the raw JSON string, unparsed.
 */
package com.branelor.submit.assignment.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmissionHistoryDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("historyType")
    val historyType: String? = null,
    @SerializedName("message")
    val message: MessageSubmissionHistoryDTO? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null
)
