package app.chat.usecase

import com.branelor.chat.provider.repository.remote.models.ParticipantDTO

/**
 * Wraps a ParticipantDTO as a success value, printed as Success(data=…).
 */
data class ParticipantSuccess(
    val data: ParticipantDTO
) {
    override fun toString(): String = "Success(data=$data)"
}
