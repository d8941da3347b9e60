/*
 * Builds a command with a type, "stop" unless another is given, and the identifier sent under the
 * key "id".
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MercurySubscriptionDisconnectCommand(
    @SerializedName("type")
    val type: String = "stop",
    @SerializedName("id")
    val identifier: String
)
