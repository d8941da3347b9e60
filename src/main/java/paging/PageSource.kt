package paging

import retrofit2.Response

/**
 * A page of a remote list: [loadFeed] fetches the response, [toPage] turns its body into the page, and a failed
 * call (an error response or an exception) gives [emptyPage] with what went wrong.
 */
abstract class PageSource<DTO, PAGE> {

    abstract suspend fun loadFeed(): Response<DTO>

    abstract fun toPage(dto: DTO?): PAGE

    abstract fun emptyPage(error: Any?): PAGE

    suspend fun load(): PAGE {
        val response = try {
            loadFeed()
        } catch (e: Exception) {
            return emptyPage(e)
        }
        return if (response.isSuccessful) toPage(response.body()) else emptyPage(response.errorBody()?.string())
    }
}
