/*
 * Wraps stream endpoints of StreamsApi in suspend calls that return Result values instead of
 * throwing. Each method makes its API call inside try and returns Failure(UnknownFailure) if the
 * call throws. A non-successful response or a null body is turned into that same failure. Only a
 * present body is built into a Success, with DTOs mapped through StreamDtoMapper where needed.
 * Callers therefore get one UnknownFailure for a thrown error, an HTTP error or an empty body
 * alike.
 */
package app.streams.repository

import app.stream.data.StreamDetails
import app.stream.data.StreamDomain
import app.stream.data.StreamList
import app.stream.data.StreamWard
import app.stream.data.TranslatedPost
import app.streams.remote.StreamDtoMapper
import app.streams.remote.StreamsApi
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamIdsRequestBody
import com.branelor.rooms.streams.provider.repository.remote.api.models.TranslatePostRequestDTO
import result.Failure
import result.Result
import result.Success
import result.UnknownFailure
import java.util.Locale

/**
 * The catch blocks below all take any Exception, which this suppression allows.
 */
@Suppress("TooGenericExceptionCaught")
class StreamRepository(
    private val api: StreamsApi,
    private val mapper: StreamDtoMapper
) {

    suspend fun loadStreamList(
        authToken: String,
        studentIds: String,
        page: Int,
        lastPostId: String,
        filter: String? = null
    ): Result<StreamList> {
        // The return inside catch leaves the whole function, so response is only assigned when the
        // call did not throw.
        val response = try {
            // Arguments reach the API in a different order from this method's parameters:
            // lastPostId before page, and studentIds after it.
            api.loadStreamList(authToken, lastPostId, page, studentIds, filter)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        return if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                Success(StreamDtoMapper.toStreamPage(responseData))
            } else {
                Failure(UnknownFailure)
            }
        } else {
            Failure(UnknownFailure)
        }
    }

    suspend fun searchStreamList(
        authToken: String,
        studentIds: String,
        page: Int,
        lastPostId: String
    ): Result<StreamList> {
        val response = try {
            api.searchStreamList(authToken, lastPostId, page, studentIds)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        return if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                Success(StreamDtoMapper.toStreamPage(responseData))
            } else {
                Failure(UnknownFailure)
            }
        } else {
            Failure(UnknownFailure)
        }
    }

    suspend fun loadStreamsByIds(
        authToken: String,
        streamIds: List<String>
    ): Result<List<StreamDomain>> {
        val response = try {
            // authToken is sent as classId in the request body, and no separate token argument is
            // passed to the API.
            val requestDTO = StreamIdsRequestBody(
                streamIds = streamIds,
                classId = authToken
            )
            api.loadStreamsByIds(requestDTO)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        return if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                // The body is returned as is, with no mapping step, unlike the list and details
                // methods.
                Success(responseData)
            } else {
                Failure(UnknownFailure)
            }
        } else {
            Failure(UnknownFailure)
        }
    }

    suspend fun loadStreamDetails(
        authToken: String,
        postId: String
    ): Result<StreamDetails> {
        val response = try {
            api.loadStreamDetails(authToken, postId)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        return if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                val stream = StreamDtoMapper.toStreamItem(responseData.stream, false)
                // A missing className or ward field becomes an empty string, so a Success always
                // carries a non-null StreamWard even when the response had no ward.
                val className = responseData.className ?: ""
                val ward = StreamWard(
                    userId = responseData.ward?.userId ?: "",
                    firstName = responseData.ward?.firstName ?: "",
                    lastName = responseData.ward?.lastName ?: ""
                )

                Success(
                    StreamDetails(
                        stream = stream,
                        className = className,
                        ward = ward
                    )
                )
            } else {
                Failure(UnknownFailure)
            }
        } else {
            Failure(UnknownFailure)
        }
    }

    suspend fun translateStream(
        postId: String,
        postType: String
    ): Result<TranslatedPost> {
        val response = try {
            // The default locale's language code, e.g. "en" for an English locale, names the
            // target language.
            val locale = Locale.getDefault().language
            val requestDTO = TranslatePostRequestDTO(
                streamId = postId,
                language = locale
            )

            // postId is sent both as the path argument and as streamId in the body.
            api.translateStream(postId, requestDTO)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        return if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                // type comes from the postType argument, not the response; a null streamId, title
                // or content becomes an empty string.
                Success(
                    TranslatedPost(
                        postId = responseData.streamId ?: "",
                        title = responseData.title ?: "",
                        content = responseData.content ?: "",
                        type = postType
                    )
                )
            } else {
                Failure(UnknownFailure)
            }
        } else {
            Failure(UnknownFailure)
        }
    }
}
