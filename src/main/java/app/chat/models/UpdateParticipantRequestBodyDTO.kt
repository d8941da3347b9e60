/*
 * Gson body with one translate flag, written as translate_messages; reading also accepts
 * translateMessages.
 */
package app.chat.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateParticipantRequestBodyDTO(
    @SerializedName(value = "translate_messages", alternate = ["translateMessages"])
    val translateMessages: Boolean
)
