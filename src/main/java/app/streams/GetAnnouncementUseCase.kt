package app.streams

import app.bridge.TaggedWrapper
import app.rooms.wards.WardRepository
import app.stream.data.StreamDetails
import app.streams.repository.StreamRepository
import result.Result

/**
 * One stream post with its class and ward, for the signed-in user: the token is the one the log-in stored
 * (`user_token`), sent as a bearer token.
 */
class GetAnnouncementUseCase(
    private val repository: TaggedWrapper<StreamRepository>,
    private val wardRepository: WardRepository
) {
    suspend fun getAnnouncement(postId: String): Result<StreamDetails> {
        val token = wardRepository.sharedPreferencesManager.getString("user_token", null)
        val bearerToken = if (token.startsWith("Bearer ")) token else "Bearer $token"
        return repository.target.loadStreamDetails(bearerToken, postId)
    }
}
