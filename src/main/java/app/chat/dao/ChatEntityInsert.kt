package app.chat.dao

import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.ChatEntity
import com.branelor.chat.provider.repository.local.MessagesListDB
import app.chat.model2.ParticipantChatThreadCrossRef
import app.chat.model2.ParticipantEntity
import androidx.room.EntityInsertionAdapter
class ChatEntityInsert(val participantsLoader: ParticipantsLoader, __db: MessagesListDB, val id: Int) : EntityInsertionAdapter(__db, 1) {
    override fun o(): String {
        when (this.id) {
            0 ->
                return "INSERT OR REPLACE INTO `chats` (`chatThreadId`,`term_id`,`class_id`,`channel`,`title`,`attachment_count`,`last_message_content`,`last_message_send_at`,`unread_messages`,`unread_messages_count`,`total_participants`,`flagged_message`,`flagged`,`wards`,`sent_by`,`thread_type`,`last_message_read_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            1 ->
                return "INSERT OR REPLACE INTO `ParticipantChatThreadCrossRef` (`chatThreadId`,`userId`) VALUES (?,?)"
            else ->
                return "INSERT OR REPLACE INTO `ParticipantEntity` (`userId`,`threadId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards`,`translateMessages`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        }
    }

    override fun F(stmt: SupportSQLiteStatement, value: Any) {
        when (this.id) {
            0 -> {
                val chatEntity = value as ChatEntity
                val chatThreadId = chatEntity.chatThreadId
                if (chatThreadId == null) {
                    stmt.Q(1)
                } else {
                    stmt.z(1, chatThreadId)
                }
                val termId = chatEntity.termId
                if (termId == null) {
                    stmt.Q(2)
                } else {
                    stmt.z(2, termId)
                }
                val classId = chatEntity.classId
                if (classId == null) {
                    stmt.Q(3)
                } else {
                    stmt.z(3, classId)
                }
                val channel = chatEntity.channel
                if (channel == null) {
                    stmt.Q(4)
                } else {
                    stmt.z(4, channel)
                }
                val title = chatEntity.title
                if (title == null) {
                    stmt.Q(5)
                } else {
                    stmt.z(5, title)
                }
                stmt.o0(6, chatEntity.attachmentCount.toLong())
                val lastMessage = chatEntity.lastMessage
                if (lastMessage == null) {
                    stmt.Q(7)
                } else {
                    stmt.z(7, lastMessage)
                }
                val sentAt = chatEntity.sentAt
                if (sentAt == null) {
                    stmt.Q(8)
                } else {
                    stmt.z(8, sentAt)
                }
                stmt.o0(9, if (chatEntity.unreadMessages) 1L else 0L)
                stmt.o0(10, chatEntity.unreadMessagesCount.toLong())
                stmt.o0(11, chatEntity.totalParticipants.toLong())
                stmt.o0(12, chatEntity.flaggedMessage)
                stmt.o0(13, if (chatEntity.isFlagged) 1L else 0L)
                val dbString: String = this.participantsLoader.converters.serializer.toJson(chatEntity.wards)
                if (dbString == null) {
                    stmt.Q(14)
                } else {
                    stmt.z(14, dbString)
                }
                val sentBy = chatEntity.sentBy
                if (sentBy == null) {
                    stmt.Q(15)
                } else {
                    stmt.z(15, sentBy)
                }
                val threadType = chatEntity.threadType
                if (threadType == null) {
                    stmt.Q(16)
                } else {
                    stmt.z(16, threadType)
                }
                stmt.o0(17, chatEntity.lastMessageReadAt)
            }
            1 -> {
                val participantChatThreadCrossRef = value as ParticipantChatThreadCrossRef
                val chatThreadId = participantChatThreadCrossRef.chatThreadId
                if (chatThreadId == null) {
                    stmt.Q(1)
                } else {
                    stmt.z(1, chatThreadId)
                }
                val userId = participantChatThreadCrossRef.userId
                if (userId == null) {
                    stmt.Q(2)
                } else {
                    stmt.z(2, userId)
                }
            }
            else -> {
                val participantEntity = value as ParticipantEntity
                val userId = participantEntity.userId
                if (userId == null) {
                    stmt.Q(1)
                } else {
                    stmt.z(1, userId)
                }
                val threadId = participantEntity.threadId
                if (threadId == null) {
                    stmt.Q(2)
                } else {
                    stmt.z(2, threadId)
                }
                val participantId = participantEntity.id
                if (participantId == null) {
                    stmt.Q(3)
                } else {
                    stmt.z(3, participantId)
                }
                val firstName = participantEntity.firstName
                if (firstName == null) {
                    stmt.Q(4)
                } else {
                    stmt.z(4, firstName)
                }
                val lastName = participantEntity.lastName
                if (lastName == null) {
                    stmt.Q(5)
                } else {
                    stmt.z(5, lastName)
                }
                val email = participantEntity.email
                if (email == null) {
                    stmt.Q(6)
                } else {
                    stmt.z(6, email)
                }
                val avatarUrl = participantEntity.avatarUrl
                if (avatarUrl == null) {
                    stmt.Q(7)
                } else {
                    stmt.z(7, avatarUrl)
                }
                val type = participantEntity.type
                if (type == null) {
                    stmt.Q(8)
                } else {
                    stmt.z(8, type)
                }
                val wards = participantEntity.wards
                if (wards == null) {
                    stmt.Q(9)
                } else {
                    stmt.z(9, wards)
                }
                stmt.o0(10, if (participantEntity.translateMessages) 1L else 0L)
            }
        }
    }
}
