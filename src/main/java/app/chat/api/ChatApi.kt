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

import vv.o0_2

import xv.a_2
import xv.f_2
import xv.n_2
import xv.o_2
import xv.s_2
import xv.t_2

interface ChatApi {

    @f_2("v1/chat_threads/{chat_thread_id}/messages")
    suspend fun getChatThreadMessages(
        @s_2("chat_thread_id") chatThreadId: String,
        @t_2("page_token") nextPageToken: String,
        @t_2("filter") filter: String,
        @t_2("updateLastMessageReadAt") update: String
    ): o0_2<ChatThreadMessagesDTO>

    @f_2("v1/chat_threads/{chat_thread_id}/messages")
    suspend fun getFilteredChatThreadMessages(
        @s_2("chat_thread_id") chatThreadId: String,
        @t_2("page_token") nextPageToken: String,
        @t_2("filter") filter: String,
        @t_2("updateLastMessageReadAt") update: String,
        @t_2("focusedEpoch") lastMessageReadAt: Long,
        @t_2("languageToTranslate") languageToTranslate: String
    ): o0_2<ChatThreadMessagesDTO>

    @f_2("v1/classes/[class_id]/attendees")
    suspend fun getAttendees(): o0_2<ParticipantListDTO>

    @o_2("v1/chat_threads/{chat_thread_id}/messages")
    suspend fun postChatMessage(
        @s_2("chat_thread_id") chatThreadId: String,
        @a_2 requestBody: CreateChatThreadDTO
    ): o0_2<Any>

    @o_2("v1/chat_threads")
    suspend fun createChatThread(
        @a_2 body: CreateChatThreadRequestBodyDTO
    ): o0_2<ChatThreadDTO>

    @o_2("v1/chat_threads/find")
    suspend fun findChatThread(
        @a_2 body: FindChatThreadRequestBodyDTO
    ): o0_2<ChatThreadDTO>

    @o_2("v1/messages/mark_as_read")
    suspend fun markMessageAsRead(
        @a_2 body: MarkMessageAsReadRequestDTO
    ): o0_2<Void>

    @o_2("v1/messages/{message_id}/flag")
    suspend fun flagMessage(
        @s_2("message_id") messageId: String,
        @a_2 body: FlagMessageApiDTO
    ): o0_2<Any>

    @n_2("v1/message_flags/{message_flag_id}/remove")
    suspend fun removeMessageFlag(
        @s_2("message_flag_id") messageFlagId: String
    ): o0_2<Any>

    @o_2("v1/messages/{message_id}/translate")
    suspend fun translateMessage(
        @s_2("message_id") messageId: String,
        @a_2 body: TranslateMessageRequestDTO
    ): o0_2<TranslateMessageResponseDTO>

    @n_2("v1/chat_threads/{chat_thread_id}/participants/{participantId}")
    suspend fun updateParticipant(
        @s_2("chat_thread_id") chatThreadId: String,
        @s_2("participantId") participantId: String,
        @a_2 body: UpdateParticipantRequestBodyDTO
    ): o0_2<ParticipantDTO>

}
