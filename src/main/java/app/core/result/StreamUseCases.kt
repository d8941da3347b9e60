package app.core.result

import app.bridge.TaggedWrapper
import app.core.data.DataFailure
import app.core.data.DataSuccess

class StreamUseCases(private val streamsRepository: TaggedWrapper) :
    ResultMarker {
    suspend fun loadPost(postId: String, deviceLocale: String): ResultWrapper {
        return when (val result = streamsRepository.target.translateStream(postId, deviceLocale)) {
            is DataSuccess ->
                PostSuccess(result.value)

            is DataFailure -> {
                ErrorResult(result.value.toString())
            }
        }
    }

    suspend fun updateParticipants(
        streamName: String,
        participants: List<String>
    ): ResultBase {
        return when (val result = streamsRepository.target.loadStreamsByIds(streamName, participants)) {
            is DataSuccess -> {
                Success
            }

            is DataFailure -> {
                MessageError(result.value.toString())
            }
        }
    }
}
