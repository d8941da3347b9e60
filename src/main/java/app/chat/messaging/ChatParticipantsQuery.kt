package app.chat.messaging

import android.os.CancellationSignal
import app.chat.dao.ChatQueryTask
import app.core.SuccessResult

internal class ChatParticipantsQuery(
    private val repository: ChatThreadRepository,
    private val chatThreadId: String?
) {
    suspend operator fun invoke() = with(receiver = repository) {
        return@with SuccessResult(
            data = with(receiver = mapper) {
                return@with with(receiver = messagesThreadDao) {
                    return@with run {
                        val roomSQLiteQuery = q9.a_2
                            .a(1, "SELECT * FROM chats WHERE chatThreadId == ?")
                            .apply {
                                if (chatThreadId == null)
                                    bindNull(1)
                                else
                                    bindString(1, chatThreadId)
                            }
                        return@run ju.z_2.r(
                            database,
                            true,
                            CancellationSignal(),
                            ChatQueryTask(this@with, roomSQLiteQuery, 2)
                        )
                    }
                }.toParticipants()
            }
        )
    }
}
