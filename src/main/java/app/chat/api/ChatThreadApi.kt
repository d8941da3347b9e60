/*
 * Retrofit endpoints for reading chat threads: a paged list fetched with a page token and page
 * size, and a single thread fetched by id, each returned as an unchecked Response.
 */
package app.chat.api

import com.branelor.chat.provider.repository.remote.models.ChatListDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
interface ChatThreadApi {

    /**
     * Neither query argument is optional; the pageToken sent here should come from the previous
     * ChatListDTO page.
     */
    @GET("v1/classes/[class_id]/chat_threads")
    suspend fun getChatThreads(
        @Query("page_token") pageToken: String,
        @Query("page_size") pageSize: Int
    ): Response<ChatListDTO>

    @GET("v1/chat_threads/{id}")
    suspend fun getChatThread(
        @Path("id") chatThreadId: String
    ): Response<ChatThreadDTO>
}
