/*
 * Request body that marks one chat thread as read, identified by its id.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class MarkMessageAsReadRequestDTO(
    @SerializedName("chatThreadId") val chatThreadId: String
)
