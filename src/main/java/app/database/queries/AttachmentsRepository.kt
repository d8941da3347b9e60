package app.database.queries

import app.bridge.TaggedWrapper
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.rooms.classes.ClassesViewModel
import app.stream.data.StreamList
import app.stream.data.StreamType
import app.streams.repository.StreamRepository
import result.Success as DataSuccess

/**
 * A page of the selected class's stream: [Success] with the [StreamList] after [pageToken] (the last post's id; empty
 * for the first page) holding the class's posts of [streamType] (classwork: its assignments and assessments; any
 * other: all of them), or a failure. The request carries the log-in's user token as bearer and the chosen ward
 * (the interceptor's) as student_ids.
 */
class AttachmentsRepository(
    private val repository: TaggedWrapper<StreamRepository>,
    private val classesRepository: ClassesViewModel
) {
    suspend fun getStreams(streamType: String, pageToken: String, pageSize: Int): BaseInitializer {
        val token = classesRepository.sharedPreferencesManager.getString("user_token", null)
        val bearerToken = if (token.startsWith("Bearer ")) token else "Bearer $token"
        val classId = classesRepository.selectedClass.value.value.classId
        return when (val result = repository.target.loadStreamList(bearerToken, classesRepository.roomsRequestInterceptor.wardId.orEmpty(), pageSize, pageToken)) {
            is DataSuccess -> (result.value as StreamList).let { page -> Success(page.copy(streamList = page.streamList.filter { post ->
                (classId.isEmpty() || post.classId == classId) && (streamType != StreamType.STREAM_TYPE_CLASSWORK.name ||
                    post.type == StreamType.STREAM_TYPE_ASSIGNMENT || post.type == StreamType.STREAM_TYPE_ASSESSMENT)
            })) }
            else -> AppInitializer()
        }
    }
}
