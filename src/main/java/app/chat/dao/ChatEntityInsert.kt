/*
 * Writes chat threads, participant-thread links and participants into Room through one insertion
 * adapter whose constructor id picks the target table. createQuery and bind are both switched on
 * that id, so the SQL column list and the 1-based placeholders filled in bind must stay in the
 * same order, and adding or moving a column means changing both. Room prepares the statement from
 * createQuery, then calls bind once per entity before executing it. Every statement uses INSERT OR
 * REPLACE, so a row that clashes on a key is deleted and replaced by the new one.
 */
package app.chat.dao

import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.ChatEntity
import com.branelor.chat.provider.repository.local.MessagesListDB
import app.chat.model2.ParticipantChatThreadCrossRef
import app.chat.model2.ParticipantEntity
import androidx.room.EntityInsertionAdapter
/**
 * id 0 targets chats, 1 the cross-reference table, and any other value, such as 2 or -1, the
 * participant table. The value passed to insert must be the matching type, or the cast in bind
 * throws ClassCastException.
 */
class ChatEntityInsert(val participantsLoader: ParticipantsLoader, __db: MessagesListDB, val id: Int) : EntityInsertionAdapter<Any>(__db) {
    override fun createQuery(): String {
        when (this.id) {
            // Seventeen columns, matched by the seventeen binds in the id 0 branch of bind.
            0 ->
                return "INSERT OR REPLACE INTO `chats` (`chatThreadId`,`term_id`,`class_id`,`channel`,`title`,`attachment_count`,`last_message_content`,`last_message_send_at`,`unread_messages`,`unread_messages_count`,`total_participants`,`flagged_message`,`flagged`,`wards`,`sent_by`,`thread_type`,`last_message_read_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            1 ->
                return "INSERT OR REPLACE INTO `ParticipantChatThreadCrossRef` (`chatThreadId`,`userId`) VALUES (?,?)"
            else ->
                return "INSERT OR REPLACE INTO `ParticipantEntity` (`userId`,`threadId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards`,`translateMessages`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Casts value to the type the id selects and binds its fields by position. Each nullable
     * string binds NULL when absent, so the column holds SQL NULL rather than text.
     */
    override fun bind(stmt: SupportSQLiteStatement, value: Any) {
        when (this.id) {
            0 -> {
                val chatEntity = value as ChatEntity
                // The entity's id property fills the chatThreadId column.
                val chatThreadId = chatEntity.id
                if (chatThreadId == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, chatThreadId)
                }
                val termId = chatEntity.termId
                if (termId == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, termId)
                }
                val classId = chatEntity.classId
                if (classId == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, classId)
                }
                val channel = chatEntity.channel
                if (channel == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, channel)
                }
                val title = chatEntity.title
                if (title == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, title)
                }
                // Counts are widened with toLong because bindLong takes a Long.
                stmt.bindLong(6, chatEntity.attachmentCount.toLong())
                val lastMessage = chatEntity.lastMessage
                if (lastMessage == null) {
                    stmt.bindNull(7)
                } else {
                    stmt.bindString(7, lastMessage)
                }
                val sentAt = chatEntity.sentAt
                if (sentAt == null) {
                    stmt.bindNull(8)
                } else {
                    stmt.bindString(8, sentAt)
                }
                // Booleans are stored as 1 or 0, since SQLite has no boolean type; a true
                // unreadMessages binds 1.
                stmt.bindLong(9, if (chatEntity.unreadMessages) 1L else 0L)
                stmt.bindLong(10, chatEntity.unreadMessagesCount.toLong())
                stmt.bindLong(11, chatEntity.totalParticipants.toLong())
                stmt.bindLong(12, chatEntity.flaggedMessage.toLong())
                stmt.bindLong(13, if (chatEntity.isFlagged) 1L else 0L)
                // The wards value is serialised to JSON text by Gson and stored in this single
                // column.
                val dbString: String = com.google.gson.Gson().toJson(chatEntity.wards)
                if (dbString == null) {
                    stmt.bindNull(14)
                } else {
                    stmt.bindString(14, dbString)
                }
                val sentBy = chatEntity.sentBy
                if (sentBy == null) {
                    stmt.bindNull(15)
                } else {
                    stmt.bindString(15, sentBy)
                }
                val threadType = chatEntity.threadType
                if (threadType == null) {
                    stmt.bindNull(16)
                } else {
                    stmt.bindString(16, threadType)
                }
                // lastMessageReadAt is bound as a Long directly, with no null branch.
                stmt.bindLong(17, chatEntity.lastMessageReadAt)
            }
            1 -> {
                // Two columns: the thread id, then the user id, both nullable strings.
                val participantChatThreadCrossRef = value as ParticipantChatThreadCrossRef
                val chatThreadId = participantChatThreadCrossRef.chatThreadId
                if (chatThreadId == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, chatThreadId)
                }
                val userId = participantChatThreadCrossRef.userId
                if (userId == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, userId)
                }
            }
            else -> {
                // Ten placeholders; MessageEntityInsert.bindParticipant binds the same table in
                // the same order, so a schema change touches both classes.
                val participantEntity = value as ParticipantEntity
                val userId = participantEntity.userId
                if (userId == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, userId)
                }
                val threadId = participantEntity.threadId
                if (threadId == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, threadId)
                }
                // The entity's id goes to the participantId column, third, while userId is bound
                // first.
                val participantId = participantEntity.id
                if (participantId == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, participantId)
                }
                val firstName = participantEntity.firstName
                if (firstName == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, firstName)
                }
                val lastName = participantEntity.lastName
                if (lastName == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, lastName)
                }
                val email = participantEntity.email
                if (email == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindString(6, email)
                }
                val avatarUrl = participantEntity.avatarUrl
                if (avatarUrl == null) {
                    stmt.bindNull(7)
                } else {
                    stmt.bindString(7, avatarUrl)
                }
                val type = participantEntity.type
                if (type == null) {
                    stmt.bindNull(8)
                } else {
                    stmt.bindString(8, type)
                }
                // wards is already a string here and is bound as is, unlike the Gson-serialised
                // wards of a chat.
                val wards = participantEntity.wards
                if (wards == null) {
                    stmt.bindNull(9)
                } else {
                    stmt.bindString(9, wards)
                }
                // translateMessages true binds 1, false binds 0.
                stmt.bindLong(10, if (participantEntity.translateMessages) 1L else 0L)
            }
        }
    }
}
