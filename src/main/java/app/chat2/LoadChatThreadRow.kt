/*
 * Reads one chats row by thread id through a hand-written Room query, copies each column into a
 * ChatEntity, then zeroes its unread flag and count and writes the entity back inside a Room
 * transaction. The read is a blocking cursor query on the calling thread, while the write suspends
 * through CoroutinesRoom; LoadThreadDetails starts this on Dispatchers.IO. When no row is found,
 * the database is left untouched.
 */
package app.chat2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.chat.ChatEntity
import com.branelor.chat.ui.MessagesListViewModel
import java.util.concurrent.Callable

class LoadChatThreadRow(
    private val viewModel: MessagesListViewModel,
    private val threadId: String?
) {
    /**
     * Fetches the local chats row, clears unread state, and persists the update.
     */
    suspend fun run() {
        val repository = viewModel.repository
        val database = repository.database

        // Takes a pooled query with one bind slot; it must be handed back with release(), which
        // the finally block below does.
        val sql = RoomSQLiteQuery.acquire("select * from chats where chatThreadId = ?", 1)

        // A null id binds SQL NULL, and since chatThreadId = NULL is never true in SQL, no row
        // matches and nothing is written.
        if (threadId == null) {
            sql.bindNull(1)
        } else {
            sql.bindString(1, threadId)
        }

        val dbRef = database.database

        // Room guard that throws if this blocking query is issued from inside a suspending
        // transaction.
        dbRef.assertNotSuspendingTransaction()

        // The false argument tells DBUtil not to copy the cursor, so it stays open until the
        // finally block closes it.
        val cursor = DBUtil.query(dbRef, sql, false)
        val chatEntity: ChatEntity?
        try {
            // Every index is looked up before moving to a row, so a table missing any of these
            // columns throws even when no row matches.
            val idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "chatThreadId")
            val termIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "term_id")
            val classIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "class_id")
            val channelIdx = CursorUtil.getColumnIndexOrThrow(cursor, "channel")
            val titleIdx = CursorUtil.getColumnIndexOrThrow(cursor, "title")
            val attachmentCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_count")
            val lastMessageIdx = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_content")
            val sentAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_send_at")
            val unreadIdx = CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages")
            val unreadCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages_count")
            val totalParticipantsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "total_participants")
            val flaggedMessageCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "flagged_message")
            val isFlaggedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "flagged")
            val wardsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "wards")
            val sentByIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sent_by")
            val threadTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "thread_type")
            val lastReadIdx = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_read_at")

            // Only the first matching row is used; any further rows are ignored, and an empty
            // result leaves chatEntity null.
            chatEntity = if (cursor.moveToFirst()) {
                val rowId = if (cursor.isNull(idIdx)) null else cursor.getString(idIdx)
                val termId = if (cursor.isNull(termIdIdx)) null else cursor.getString(termIdIdx)
                val classId = if (cursor.isNull(classIdIdx)) null else cursor.getString(classIdIdx)
                val channel = if (cursor.isNull(channelIdx)) null else cursor.getString(channelIdx)
                val title = if (cursor.isNull(titleIdx)) null else cursor.getString(titleIdx)
                val attachmentCount = cursor.getInt(attachmentCountIdx)
                val lastMessage = if (cursor.isNull(lastMessageIdx)) null else cursor.getString(lastMessageIdx)
                val sentAt = if (cursor.isNull(sentAtIdx)) null else cursor.getString(sentAtIdx)
                // Flags are stored as integers, and any non-zero value reads as true: 1 gives
                // true, 0 gives false.
                val unread = cursor.getInt(unreadIdx) != 0
                val unreadCount = cursor.getInt(unreadCountIdx)
                val totalParticipants = cursor.getInt(totalParticipantsIdx)
                val flaggedMessageCount = cursor.getInt(flaggedMessageCountIdx)
                val isFlagged = cursor.getInt(isFlaggedIdx) != 0
                val wardsJson = if (cursor.isNull(wardsIdx)) null else cursor.getString(wardsIdx)
                // The wards column holds text, possibly null, which the database's converters turn
                // into the entity's wards value.
                val wards = database.converters.parseWards(wardsJson)
                val sentBy = if (cursor.isNull(sentByIdx)) null else cursor.getString(sentByIdx)
                val threadType = if (cursor.isNull(threadTypeIdx)) null else cursor.getString(threadTypeIdx)
                // Read with getLong and no isNull check, unlike the text columns above.
                val lastReadAt = cursor.getLong(lastReadIdx)

                ChatEntity(
                    id = rowId,
                    termId = termId,
                    classId = classId,
                    channel = channel,
                    title = title,
                    attachmentCount = attachmentCount,
                    lastMessage = lastMessage,
                    sentAt = sentAt,
                    unreadMessages = unread,
                    unreadMessagesCount = unreadCount,
                    totalParticipants = totalParticipants,
                    flaggedMessage = flaggedMessageCount,
                    isFlagged = isFlagged,
                    wards = wards,
                    sentBy = sentBy,
                    threadType = threadType,
                    lastMessageReadAt = lastReadAt
                )
            } else {
                null
            }
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is closed and the pooled
            // query is returned in both cases.
            cursor.close()
            sql.release()
        }

        if (chatEntity != null) {
            // These changes touch only the in-memory entity; the stored row changes when the
            // insert below writes it back.
            chatEntity.unreadMessages = false
            chatEntity.unreadMessagesCount = 0

            val callable = Callable {
                database.insertChatThreads(listOf(chatEntity))
            }

            // The true flag runs the insert inside a transaction, and execute suspends until the
            // write finishes.
            CoroutinesRoom.execute(dbRef, true, callable)
        }
    }
}
