/*
 * Wraps the "participants" array; it is null when the key is absent.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ParticipantListDTO(
    @SerializedName("participants") val participants: List<ParticipantDTO>? = null
)
