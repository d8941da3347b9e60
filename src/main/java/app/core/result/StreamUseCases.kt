/*
 * Maps results from the wrapped StreamRepository into this package's result types: each call reads
 * streamsRepository.target, runs one suspend repository method, and turns DataSuccess or
 * DataFailure into a success or error class.
 */
package app.core.result

import app.bridge.TaggedWrapper
import app.stream.data.TranslatedPost
import app.streams.repository.StreamRepository
import result.Failure as DataFailure
import result.Success as DataSuccess

class StreamUseCases(private val streamsRepository: TaggedWrapper<StreamRepository>) :
    ResultMarker {
    suspend fun loadPost(postId: String, itemType: String): ResultWrapper {
        // The success value is cast to TranslatedPost, so a value of any other type throws
        // ClassCastException here instead of becoming an ErrorResult.
        return when (val result = streamsRepository.target.translateStream(postId, itemType)) {
            is DataSuccess ->
                PostSuccess(result.value as TranslatedPost)

            is DataFailure -> {
                ErrorResult(result.failure.toString())
            }
        }
    }

    suspend fun updateParticipants(
        streamName: String,
        participants: List<String>
    ): ResultBase {
        // The returned streams are not used; any DataSuccess yields Success.instance, and a
        // failure keeps only its toString text.
        return when (val result = streamsRepository.target.loadStreamsByIds(streamName, participants)) {
            is DataSuccess -> {
                Success.instance
            }

            is DataFailure -> {
                MessageError(result.failure.toString())
            }
        }
    }
}
