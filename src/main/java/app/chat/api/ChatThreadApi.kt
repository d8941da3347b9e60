package app.chat.api

import com.branelor.chat.provider.repository.remote.models.ChatListDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO

import vv.o0_2

import xv.f_2
import xv.s_2
import xv.t_2

interface ChatThreadApi {

    @f_2("v1/classes/[class_id]/chat_threads")
    suspend fun getChatThreads(
        @t_2("page_token") pageToken: String,
        @t_2("page_size") pageSize: Int
    ): o0_2<ChatListDTO>

    @f_2("v1/chat_threads/{id}")
    suspend fun getChatThread(
        @s_2("id") chatThreadId: String
    ): o0_2<ChatThreadDTO>
}
