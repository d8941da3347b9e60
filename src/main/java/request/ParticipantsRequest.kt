package request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of the chat api's participant call (ActionHandler.fetchParticipant): whether members who left count. */
@Keep
data class ParticipantsRequest(
    @SerializedName(
        value = "include_left_participants",
        alternate = ["includeLeftParticipants"]
    )
    val includeLeftParticipants: Boolean
)
