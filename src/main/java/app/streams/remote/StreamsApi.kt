/*
 * Retrofit declarations of the stream-post endpoints: listing, search, lookup by ids, one post's
 * details and translation. Each is a suspend call returning Response, so callers see HTTP errors
 * through its status rather than an exception; loadStreamList, searchStreamList and
 * loadStreamDetails take the Authorization value from the caller.
 */
package app.streams.remote

import app.stream.data.StreamDomain
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamDetailsDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamIdsRequestBody
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamListDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.TranslatePostRequestDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.TranslatedStreamPostResponseDTO

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamsApi {
    @GET("v1/streams")
    suspend fun loadStreamList(
        @Header("Authorization") authToken: String,
        @Query("last_post_id") lastPostId: String,
        @Query("page") page: Int,
        @Query("student_ids") studentIds: String,
        @Query("filter") filter: String? = null,
    ): Response<StreamListDTO>

    @GET("v1/streams/search")
    suspend fun searchStreamList(
        @Header("Authorization") authToken: String,
        @Query("last_post_id") lastPostId: String,
        @Query("page") page: Int,
        @Query("student_ids") studentIds: String,
    ): Response<StreamListDTO>

    @POST("v1/streams/by_ids")
    suspend fun loadStreamsByIds(
        @Body body: StreamIdsRequestBody
    ): Response<List<StreamDomain>>

    /**
     * post_id fills the path segment, URL-encoded by Retrofit.
     */
    @GET("v1/streams/{post_id}")
    suspend fun loadStreamDetails(
        @Header("Authorization") authToken: String,
        @Path("post_id") postId: String,
    ): Response<StreamDetailsDTO>

    @POST("v1/streams/{post_id}/translate")
    suspend fun translateStream(
        @Path("post_id") postId: String,
        @Body body: TranslatePostRequestDTO
    ): Response<TranslatedStreamPostResponseDTO>
}
