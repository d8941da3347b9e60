package app.database.queries

import app.bridge.TaggedWrapper
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.rooms.classes.ClassesViewModel
import app.streams.repository.StreamRepository
import result.Success as DataSuccess

/**
 * A page of the class stream for the classwork lists: [Success] with the [app.stream.data.StreamList] after
 * [pageToken] (the last post's id; empty for the first page), or a failure. The request carries the log-in's user
 * token as bearer; the class is the one the interceptor puts in rooms requests.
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
        return when (val result = repository.target.loadStreamList(bearerToken, "", pageSize, pageToken)) {
            is DataSuccess -> Success(result.value)
            else -> AppInitializer()
        }
    }
}
