/*
 * Declares the chat REST endpoints as a Retrofit interface: each suspend function performs one
 * HTTP call and returns the raw Retrofit Response, so callers must check the status code and body
 * themselves. Thread identifiers travel in the URL path, while search, creation, flagging,
 * translation and read-marking payloads go as JSON-style request bodies built from the DTO types.
 * Message lists are paged: the page_token sent in one call comes from a previous
 * ChatThreadMessagesDTO.
 */
package app.chat.api

import app.chat.models.UpdateParticipantRequestBodyDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadMessagesDTO
import com.branelor.chat.provider.repository.remote.models.CreateChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.CreateChatThreadRequestBodyDTO
import com.branelor.chat.provider.repository.remote.models.FindChatThreadRequestBodyDTO
import com.branelor.chat.provider.repository.remote.models.FlagMessageApiDTO
import com.branelor.chat.provider.repository.remote.models.MarkMessageAsReadRequestDTO
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import com.branelor.chat.provider.repository.remote.models.ParticipantListDTO
import com.branelor.chat.provider.repository.remote.models.TranslateMessageRequestDTO
import com.branelor.chat.provider.repository.remote.models.TranslateMessageResponseDTO
import request.ParticipantsRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
interface ChatApi {

    /**
     * Every query argument is a non-null String, so each request carries all four parameters;
     * nextPageToken selects the page and update is passed through as text.
     */
    @GET("v1/chat_threads/{chat_thread_id}/messages")
    suspend fun getChatThreadMessages(
        @Path("chat_thread_id") chatThreadId: String,
        @Query("page_token") nextPageToken: String,
        @Query("filter") filter: String,
        @Query("updateLastMessageReadAt") update: String
    ): Response<ChatThreadMessagesDTO>

    /**
     * Uses the same path as getChatThreadMessages but adds focusedEpoch, sent as a Long epoch
     * value, and the target language for translated message text.
     */
    @GET("v1/chat_threads/{chat_thread_id}/messages")
    suspend fun getFilteredChatThreadMessages(
        @Path("chat_thread_id") chatThreadId: String,
        @Query("page_token") nextPageToken: String,
        @Query("filter") filter: String,
        @Query("updateLastMessageReadAt") update: String,
        @Query("focusedEpoch") lastMessageReadAt: Long,
        @Query("languageToTranslate") languageToTranslate: String
    ): Response<ChatThreadMessagesDTO>

    /**
     * Takes no arguments, so every call requests exactly the relative path written here.
     */
    @GET("v1/classes/[class_id]/attendees")
    suspend fun getAttendees(): Response<ParticipantListDTO>

    /**
     * The reply is typed Response<Any>, so the body is parsed without a fixed DTO and callers
     * mostly rely on the status code.
     */
    @POST("v1/chat_threads/{chat_thread_id}/messages")
    suspend fun postChatMessage(
        @Path("chat_thread_id") chatThreadId: String,
        @Body requestBody: CreateChatThreadDTO
    ): Response<Any>

    /**
     * Returns the created thread as a ChatThreadDTO; findChatThread below uses the same reply type
     * for looking up an existing thread.
     */
    @POST("v1/chat_threads")
    suspend fun createChatThread(
        @Body body: CreateChatThreadRequestBodyDTO
    ): Response<ChatThreadDTO>

    @POST("v1/chat_threads/find")
    suspend fun findChatThread(
        @Body body: FindChatThreadRequestBodyDTO
    ): Response<ChatThreadDTO>

    /**
     * Response<Void> means no body is read; success is judged from the status alone.
     */
    @POST("v1/messages/mark_as_read")
    suspend fun markMessageAsRead(
        @Body body: MarkMessageAsReadRequestDTO
    ): Response<Void>

    /**
     * Creates a flag for the message in the path; removeMessageFlag later takes the flag's own id,
     * not the message id.
     */
    @POST("v1/messages/{message_id}/flag")
    suspend fun flagMessage(
        @Path("message_id") messageId: String,
        @Body body: FlagMessageApiDTO
    ): Response<Any>

    /**
     * Sends a PATCH with no request body; the flag id in the path alone selects what to remove.
     */
    @PATCH("v1/message_flags/{message_flag_id}/remove")
    suspend fun removeMessageFlag(
        @Path("message_flag_id") messageFlagId: String
    ): Response<Any>

    @POST("v1/messages/{message_id}/translate")
    suspend fun translateMessage(
        @Path("message_id") messageId: String,
        @Body body: TranslateMessageRequestDTO
    ): Response<TranslateMessageResponseDTO>

    /**
     * Both path placeholders must be filled; the returned ParticipantDTO holds the participant
     * after the update.
     */
    @PATCH("v1/chat_threads/{chat_thread_id}/participants/{participantId}")
    suspend fun updateParticipant(
        @Path("chat_thread_id") chatThreadId: String,
        @Path("participantId") participantId: String,
        @Body body: UpdateParticipantRequestBodyDTO
    ): Response<ParticipantDTO>

    /**
     * Mixes all three parameter kinds: thread id in the path, section_id as a query parameter and
     * the search criteria as a POST body.
     */
    @POST("v1/chat_threads/{chat_thread_id}/participants/find")
    suspend fun getParticipant(
        @Path("chat_thread_id") chatThreadId: String,
        @Query("section_id") sectionId: String,
        @Body body: ParticipantsRequest
    ): Response<ParticipantDTO>

}
