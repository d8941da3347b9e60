package app.chat.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.branelor.chat.provider.repository.local.MessagesListDB
import app.chat.model2.AssociationEntity
import app.chat.model2.FlagDetailsEntity
import app.chat.model2.MessageEntity
import app.chat.model2.ParticipantEntity
import app.chat.model2.ReadReceiptEntity
import app.chat.model2.ReporterEntity
import androidx.room.EntityInsertionAdapter
class MessageEntityInsert(val chatDao: ChatDao, __db: MessagesListDB, val id: Int) : EntityInsertionAdapter(__db, 1) {
    override fun o(): String {
        when (this.id) {
            0 ->
                return "INSERT OR REPLACE INTO `MessageEntity` (`id`,`message_id`,`backendId`,`chat_thread_id`,`content`,`created_at`,`attachments`,`status`,`created_by`,`flagged`,`flag_id`,`messageType`,`visibility`,`translatedContent`,`translatedLanguage`,`association_id`,`title`,`association_type`,`flag_details_flag_status`,`flag_details_message_flag_id`,`flag_details_resolved_at`,`flag_details_resolution_type`,`flag_details_reporter_id`,`flag_details_reporter_first_name`,`flag_details_reporter_last_name`,`flag_details_reporter_friendly_id`,`flag_details_reporter_user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            1 ->
                return "INSERT OR REPLACE INTO `ParticipantEntity` (`userId`,`threadId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards`,`translateMessages`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            2 ->
                return "INSERT OR IGNORE INTO `ParticipantEntity` (`userId`,`threadId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards`,`translateMessages`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            else ->
                return "INSERT OR REPLACE INTO `ReadReceiptEntity` (`thread_id`,`message_id`,`user_id`,`read_at_timestamp`) VALUES (?,?,?,?)"
        }
    }

    override fun F(stmt: SupportSQLiteStatement, value: Any) {
        when (this.id) {
            0 -> {
                val messageEntity = value as MessageEntity
                stmt.o0(1, messageEntity.id.toLong())
                val messageId = messageEntity.messageId
                if (messageId == null) {
                    stmt.Q(2)
                } else {
                    stmt.z(2, messageId)
                }
                val backendId = messageEntity.backendId
                if (backendId == null) {
                    stmt.Q(3)
                } else {
                    stmt.z(3, backendId)
                }
                val chatThreadId = messageEntity.chatThreadId
                if (chatThreadId == null) {
                    stmt.Q(4)
                } else {
                    stmt.z(4, chatThreadId)
                }
                val content = messageEntity.content
                if (content == null) {
                    stmt.Q(5)
                } else {
                    stmt.z(5, content)
                }
                val createdAt = messageEntity.createdAt
                if (createdAt == null) {
                    stmt.Q(6)
                } else {
                    stmt.z(6, createdAt)
                }
                val dbString: String = this.chatDao.participantCache.serializer.toJson(messageEntity.attachments)
                if (dbString == null) {
                    stmt.Q(7)
                } else {
                    stmt.z(7, dbString)
                }
                stmt.o0(8, messageEntity.status.toLong())
                val createdBy = messageEntity.createdBy
                if (createdBy == null) {
                    stmt.Q(9)
                } else {
                    stmt.z(9, createdBy)
                }
                stmt.o0(10, if (messageEntity.isFlagged) 1L else 0L)
                val flagId = messageEntity.flagId
                if (flagId == null) {
                    stmt.Q(11)
                } else {
                    stmt.z(11, flagId)
                }
                val messageType = messageEntity.messageType
                if (messageType == null) {
                    stmt.Q(12)
                } else {
                    stmt.z(12, messageType)
                }
                val visibility = messageEntity.visibility
                if (visibility == null) {
                    stmt.Q(13)
                } else {
                    stmt.z(13, visibility)
                }
                val translatedContent = messageEntity.translatedContent
                if (translatedContent == null) {
                    stmt.Q(14)
                } else {
                    stmt.z(14, translatedContent)
                }
                val translatedLanguage = messageEntity.translatedLanguage
                if (translatedLanguage == null) {
                    stmt.Q(15)
                } else {
                    stmt.z(15, translatedLanguage)
                }
                val association: AssociationEntity? = messageEntity.association
                if (association != null) {
                    val associationId = association.id
                    if (associationId == null) {
                        stmt.Q(16)
                    } else {
                        stmt.z(16, associationId)
                    }
                    val associationTitle = association.title
                    if (associationTitle == null) {
                        stmt.Q(17)
                    } else {
                        stmt.z(17, associationTitle)
                    }
                    val associationType = association.type
                    if (associationType == null) {
                        stmt.Q(18)
                    } else {
                        stmt.z(18, associationType)
                    }
                } else {
                    stmt.Q(16)
                    stmt.Q(17)
                    stmt.Q(18)
                }
                val flagDetails: FlagDetailsEntity? = messageEntity.flagDetails
                if (flagDetails != null) {
                    val status = flagDetails.status
                    if (status == null) {
                        stmt.Q(19)
                    } else {
                        stmt.z(19, status)
                    }
                    val messageFlagId = flagDetails.messageFlagId
                    if (messageFlagId == null) {
                        stmt.Q(20)
                    } else {
                        stmt.z(20, messageFlagId)
                    }
                    val resolvedAt = flagDetails.resolvedAt
                    if (resolvedAt == null) {
                        stmt.Q(21)
                    } else {
                        stmt.z(21, resolvedAt)
                    }
                    val resolutionType = flagDetails.resolutionType
                    if (resolutionType == null) {
                        stmt.Q(22)
                    } else {
                        stmt.z(22, resolutionType)
                    }
                    val reportedBy: ReporterEntity? = flagDetails.reportedBy
                    if (reportedBy != null) {
                        val reporterId = reportedBy.id
                        if (reporterId == null) {
                            stmt.Q(23)
                        } else {
                            stmt.z(23, reporterId)
                        }
                        val reporterFirstName = reportedBy.firstName
                        if (reporterFirstName == null) {
                            stmt.Q(24)
                        } else {
                            stmt.z(24, reporterFirstName)
                        }
                        val reporterLastName = reportedBy.lastName
                        if (reporterLastName == null) {
                            stmt.Q(25)
                        } else {
                            stmt.z(25, reporterLastName)
                        }
                        val reporterFriendlyId = reportedBy.friendlyId
                        if (reporterFriendlyId == null) {
                            stmt.Q(26)
                        } else {
                            stmt.z(26, reporterFriendlyId)
                        }
                        val reporterUserId = reportedBy.userId
                        if (reporterUserId == null) {
                            stmt.Q(27)
                        } else {
                            stmt.z(27, reporterUserId)
                        }
                    } else {
                        stmt.Q(23)
                        stmt.Q(24)
                        stmt.Q(25)
                        stmt.Q(26)
                        stmt.Q(27)
                    }
                } else {
                    stmt.Q(19)
                    stmt.Q(20)
                    stmt.Q(21)
                    stmt.Q(22)
                    stmt.Q(23)
                    stmt.Q(24)
                    stmt.Q(25)
                    stmt.Q(26)
                    stmt.Q(27)
                }
            }
            1 -> bindParticipant(stmt, value as ParticipantEntity)
            2 -> bindParticipant(stmt, value as ParticipantEntity)
            else -> {
                val readReceiptEntity = value as ReadReceiptEntity
                val threadId = readReceiptEntity.threadId
                if (threadId == null) {
                    stmt.Q(1)
                } else {
                    stmt.z(1, threadId)
                }
                val messageId = readReceiptEntity.messageId
                if (messageId == null) {
                    stmt.Q(2)
                } else {
                    stmt.z(2, messageId)
                }
                val userId = readReceiptEntity.userId
                if (userId == null) {
                    stmt.Q(3)
                } else {
                    stmt.z(3, userId)
                }
                stmt.o0(4, readReceiptEntity.readAtTimestamp)
            }
        }
    }

    fun bindParticipant(stmt: SupportSQLiteStatement, value: ParticipantEntity) {
        if (this.id != 2) {
            val userId = value.userId
            if (userId == null) {
                stmt.Q(1)
            } else {
                stmt.z(1, userId)
            }
            val threadId = value.threadId
            if (threadId == null) {
                stmt.Q(2)
            } else {
                stmt.z(2, threadId)
            }
            val participantId = value.id
            if (participantId == null) {
                stmt.Q(3)
            } else {
                stmt.z(3, participantId)
            }
            val firstName = value.firstName
            if (firstName == null) {
                stmt.Q(4)
            } else {
                stmt.z(4, firstName)
            }
            val lastName = value.lastName
            if (lastName == null) {
                stmt.Q(5)
            } else {
                stmt.z(5, lastName)
            }
            val email = value.email
            if (email == null) {
                stmt.Q(6)
            } else {
                stmt.z(6, email)
            }
            val avatarUrl = value.avatarUrl
            if (avatarUrl == null) {
                stmt.Q(7)
            } else {
                stmt.z(7, avatarUrl)
            }
            val type = value.type
            if (type == null) {
                stmt.Q(8)
            } else {
                stmt.z(8, type)
            }
            val wards = value.wards
            if (wards == null) {
                stmt.Q(9)
            } else {
                stmt.z(9, wards)
            }
            stmt.o0(10, if (value.translateMessages) 1L else 0L)
        } else {
            val userId = value.userId
            if (userId == null) {
                stmt.Q(1)
            } else {
                stmt.z(1, userId)
            }
            val threadId = value.threadId
            if (threadId == null) {
                stmt.Q(2)
            } else {
                stmt.z(2, threadId)
            }
            val participantId = value.id
            if (participantId == null) {
                stmt.Q(3)
            } else {
                stmt.z(3, participantId)
            }
            val firstName = value.firstName
            if (firstName == null) {
                stmt.Q(4)
            } else {
                stmt.z(4, firstName)
            }
            val lastName = value.lastName
            if (lastName == null) {
                stmt.Q(5)
            } else {
                stmt.z(5, lastName)
            }
            val email = value.email
            if (email == null) {
                stmt.Q(6)
            } else {
                stmt.z(6, email)
            }
            val avatarUrl = value.avatarUrl
            if (avatarUrl == null) {
                stmt.Q(7)
            } else {
                stmt.z(7, avatarUrl)
            }
            val type = value.type
            if (type == null) {
                stmt.Q(8)
            } else {
                stmt.z(8, type)
            }
            val wards = value.wards
            if (wards == null) {
                stmt.Q(9)
            } else {
                stmt.z(9, wards)
            }
            stmt.o0(10, if (value.translateMessages) 1L else 0L)
        }
    }
}
