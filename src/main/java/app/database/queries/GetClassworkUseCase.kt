package app.database.queries

import app.bridge.TaggedWrapper
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.rooms.classes.ClassesViewModel
import app.stream.data.StreamList
import app.streams.repository.StreamRepository
import result.Success as DataSuccess

/**
 * A page of the class stream for the classwork lists: [Success] with the [app.stream.data.StreamList] after
 * [pageToken] (the last post's id; empty for the first page) of the posts [filter] (a StreamFilter's name) names, or a failure. The request carries the log-in's user
 * token as bearer; the ward (student_ids) and the class are the ones the rooms menu hands to the interceptor.
 */
class GetClassworkUseCase(
    private val repository: TaggedWrapper<StreamRepository>,
    private val classesRepository: ClassesViewModel
) {
    suspend operator fun invoke(filter: String, pageToken: String, pageSize: Int): BaseInitializer =
        getClasswork(filter, pageToken, pageSize)

    suspend fun getClasswork(filter: String, pageToken: String, pageSize: Int): BaseInitializer {
        val token = classesRepository.sharedPreferencesManager.getString("user_token", null)
        val bearerToken = if (token.startsWith("Bearer ")) token else "Bearer $token"
        val interceptor = classesRepository.roomsRequestInterceptor
        return when (val result = repository.target.loadStreamList(bearerToken, interceptor.wardId.orEmpty(), pageSize, pageToken, filter)) {
            is DataSuccess -> (result.value as StreamList).let { page -> Success(page.copy(streamList = page.streamList.filter { it.classId == interceptor.classId })) }
            else -> AppInitializer()
        }
    }
}
