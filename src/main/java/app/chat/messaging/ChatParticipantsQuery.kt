/*
 * Reads one thread's stored chat rows from Room through a hand-built query and converts them to
 * participants with the repository's mapper. The result is always wrapped in SuccessResult.
 */
package app.chat.messaging

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chat.dao.ChatQueryTask
import app.core.SuccessResult

internal class ChatParticipantsQuery(
    private val repository: ChatThreadRepository,
    private val chatThreadId: String?
) {
    suspend operator fun invoke() = with(receiver = repository) {
        return@with SuccessResult(
            data = with(receiver = mapper) {
                // Inside run, this@with refers to messagesThreadDao, and that is the object
                // ChatQueryTask receives.
                return@with with(receiver = messagesThreadDao) {
                    return@with run {
                        val roomSQLiteQuery = RoomSQLiteQuery
                            .acquire("SELECT * FROM chats WHERE chatThreadId == ?", 1)
                            .apply {
                                // In SQL a comparison with NULL is never true, so a null thread id
                                // selects no rows.
                                if (chatThreadId == null)
                                    bindNull(1)
                                else
                                    bindString(1, chatThreadId)
                            }
                        // The true argument runs ChatQueryTask inside a database transaction.
                        return@run CoroutinesRoom.execute(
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
