/*
 * Writes messages, participants and read receipts into Room through one insertion adapter, with
 * the constructor id choosing both the SQL in createQuery and the binding branch in bind. Room
 * prepares the statement from createQuery and then calls bind for each entity, so placeholder
 * numbers in bind must follow the column list exactly. Messages are stored flat: the optional
 * association, the flag details and the reporter nested inside the flag details are spread across
 * their own prefixed columns. Every one of those columns is bound on each call, with NULL when a
 * level is missing. Participant rows go through bindParticipant, and ids 1 and 2 differ only in
 * how a key clash is resolved.
 */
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
/**
 * id 0 selects MessageEntity, 1 replaces participants, 2 inserts participants but keeps an
 * existing row, and any other value writes ReadReceiptEntity. Passing an entity of another type
 * makes the cast in bind throw.
 */
class MessageEntityInsert(val chatDao: ChatDao, __db: MessagesListDB, val id: Int) : EntityInsertionAdapter<Any>(__db) {
    override fun createQuery(): String {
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

    /**
     * Casts value to the type the id selects, then binds fields by 1-based position. Nullable
     * strings bind NULL when absent.
     */
    public override fun bind(stmt: SupportSQLiteStatement, value: Any) {
        when (this.id) {
            0 -> {
                val messageEntity = value as MessageEntity
                // Placeholder 1 feeds the nullif wrapper, so a value of 0 here becomes NULL in the
                // row.
                stmt.bindLong(1, messageEntity.id.toLong())
                val messageId = messageEntity.messageId
                if (messageId == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, messageId)
                }
                val backendId = messageEntity.backendId
                if (backendId == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, backendId)
                }
                val chatThreadId = messageEntity.chatThreadId
                if (chatThreadId == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, chatThreadId)
                }
                val content = messageEntity.content
                if (content == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, content)
                }
                // createdAt is stored as the text it holds; no date parsing happens here.
                val createdAt = messageEntity.createdAt
                if (createdAt == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindString(6, createdAt)
                }
                // attachments is serialised to one JSON text column, using a new Gson instance on
                // every bind call.
                val dbString: String = com.google.gson.Gson().toJson(messageEntity.attachments)
                if (dbString == null) {
                    stmt.bindNull(7)
                } else {
                    stmt.bindString(7, dbString)
                }
                // status is stored as an integer; bindLong takes a Long, hence toLong.
                stmt.bindLong(8, messageEntity.status.toLong())
                val createdBy = messageEntity.createdBy
                if (createdBy == null) {
                    stmt.bindNull(9)
                } else {
                    stmt.bindString(9, createdBy)
                }
                // isFlagged true binds 1 and false binds 0, since SQLite has no boolean type.
                stmt.bindLong(10, if (messageEntity.isFlagged) 1L else 0L)
                val flagId = messageEntity.flagId
                if (flagId == null) {
                    stmt.bindNull(11)
                } else {
                    stmt.bindString(11, flagId)
                }
                val messageType = messageEntity.messageType
                if (messageType == null) {
                    stmt.bindNull(12)
                } else {
                    stmt.bindString(12, messageType)
                }
                val visibility = messageEntity.visibility
                if (visibility == null) {
                    stmt.bindNull(13)
                } else {
                    stmt.bindString(13, visibility)
                }
                // Translated text and its language are two independent nullable columns; either
                // can be set without the other.
                val translatedContent = messageEntity.translatedContent
                if (translatedContent == null) {
                    stmt.bindNull(14)
                } else {
                    stmt.bindString(14, translatedContent)
                }
                val translatedLanguage = messageEntity.translatedLanguage
                if (translatedLanguage == null) {
                    stmt.bindNull(15)
                } else {
                    stmt.bindString(15, translatedLanguage)
                }
                // Columns 16 to 18 hold the embedded association's id, title and type. When the
                // association is null, all three are bound NULL.
                val association: AssociationEntity? = messageEntity.association
                if (association != null) {
                    val associationId = association.id
                    if (associationId == null) {
                        stmt.bindNull(16)
                    } else {
                        stmt.bindString(16, associationId)
                    }
                    val associationTitle = association.title
                    if (associationTitle == null) {
                        stmt.bindNull(17)
                    } else {
                        stmt.bindString(17, associationTitle)
                    }
                    val associationType = association.type
                    if (associationType == null) {
                        stmt.bindNull(18)
                    } else {
                        stmt.bindString(18, associationType)
                    }
                } else {
                    // Each placeholder is bound even when absent, because a reused statement keeps
                    // its earlier bindings and would otherwise carry the previous entity's values
                    // into this row.
                    stmt.bindNull(16)
                    stmt.bindNull(17)
                    stmt.bindNull(18)
                }
                // Columns 19 to 22 hold the flag status, flag id, resolution time and resolution
                // type; columns 23 to 27 hold the reporter nested inside the flag details.
                val flagDetails: FlagDetailsEntity? = messageEntity.flagDetails
                if (flagDetails != null) {
                    // This is the flag's status string, separate from the message status bound to
                    // column 8.
                    val status = flagDetails.status
                    if (status == null) {
                        stmt.bindNull(19)
                    } else {
                        stmt.bindString(19, status)
                    }
                    val messageFlagId = flagDetails.messageFlagId
                    if (messageFlagId == null) {
                        stmt.bindNull(20)
                    } else {
                        stmt.bindString(20, messageFlagId)
                    }
                    val resolvedAt = flagDetails.resolvedAt
                    if (resolvedAt == null) {
                        stmt.bindNull(21)
                    } else {
                        stmt.bindString(21, resolvedAt)
                    }
                    val resolutionType = flagDetails.resolutionType
                    if (resolutionType == null) {
                        stmt.bindNull(22)
                    } else {
                        stmt.bindString(22, resolutionType)
                    }
                    // The reporter is a second level of nesting. It is read only when flagDetails
                    // is non-null, and its five columns are set to NULL when either level is
                    // missing.
                    val reportedBy: ReporterEntity? = flagDetails.reportedBy
                    if (reportedBy != null) {
                        val reporterId = reportedBy.id
                        if (reporterId == null) {
                            stmt.bindNull(23)
                        } else {
                            stmt.bindString(23, reporterId)
                        }
                        val reporterFirstName = reportedBy.firstName
                        if (reporterFirstName == null) {
                            stmt.bindNull(24)
                        } else {
                            stmt.bindString(24, reporterFirstName)
                        }
                        val reporterLastName = reportedBy.lastName
                        if (reporterLastName == null) {
                            stmt.bindNull(25)
                        } else {
                            stmt.bindString(25, reporterLastName)
                        }
                        val reporterFriendlyId = reportedBy.friendlyId
                        if (reporterFriendlyId == null) {
                            stmt.bindNull(26)
                        } else {
                            stmt.bindString(26, reporterFriendlyId)
                        }
                        val reporterUserId = reportedBy.userId
                        if (reporterUserId == null) {
                            stmt.bindNull(27)
                        } else {
                            stmt.bindString(27, reporterUserId)
                        }
                    } else {
                        // Flag details exist but have no reporter, so only columns 23 to 27 are
                        // NULL, while 19 to 22 keep the values bound above.
                        stmt.bindNull(23)
                        stmt.bindNull(24)
                        stmt.bindNull(25)
                        stmt.bindNull(26)
                        stmt.bindNull(27)
                    }
                } else {
                    // No flag details at all: all nine columns 19 to 27, reporter included, are
                    // bound NULL.
                    stmt.bindNull(19)
                    stmt.bindNull(20)
                    stmt.bindNull(21)
                    stmt.bindNull(22)
                    stmt.bindNull(23)
                    stmt.bindNull(24)
                    stmt.bindNull(25)
                    stmt.bindNull(26)
                    stmt.bindNull(27)
                }
            }
            // Ids 1 and 2 bind identically; only the conflict clause from createQuery differs.
            1 -> bindParticipant(stmt, value as ParticipantEntity)
            2 -> bindParticipant(stmt, value as ParticipantEntity)
            else -> {
                // Read receipts bind the thread, message and user ids in that order, matching the
                // column list.
                val readReceiptEntity = value as ReadReceiptEntity
                val threadId = readReceiptEntity.threadId
                if (threadId == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, threadId)
                }
                val messageId = readReceiptEntity.messageId
                if (messageId == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, messageId)
                }
                val userId = readReceiptEntity.userId
                if (userId == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, userId)
                }
                // readAtTimestamp is a Long bound without a null branch.
                stmt.bindLong(4, readReceiptEntity.readAtTimestamp)
            }
        }
    }

    /**
     * Binds the ten ParticipantEntity columns in the order of the participant INSERT statements,
     * using value.id for participantId in column 3. Both branches bind the same fields the same
     * way. Id 2 takes the else branch, and every other id takes the first, though bind only calls
     * this for ids 1 and 2.
     */
    fun bindParticipant(stmt: SupportSQLiteStatement, value: ParticipantEntity) {
        if (this.id != 2) {
            val userId = value.userId
            if (userId == null) {
                stmt.bindNull(1)
            } else {
                stmt.bindString(1, userId)
            }
            val threadId = value.threadId
            if (threadId == null) {
                stmt.bindNull(2)
            } else {
                stmt.bindString(2, threadId)
            }
            // The entity's id fills participantId, not userId, which is bound to column 1.
            val participantId = value.id
            if (participantId == null) {
                stmt.bindNull(3)
            } else {
                stmt.bindString(3, participantId)
            }
            val firstName = value.firstName
            if (firstName == null) {
                stmt.bindNull(4)
            } else {
                stmt.bindString(4, firstName)
            }
            val lastName = value.lastName
            if (lastName == null) {
                stmt.bindNull(5)
            } else {
                stmt.bindString(5, lastName)
            }
            val email = value.email
            if (email == null) {
                stmt.bindNull(6)
            } else {
                stmt.bindString(6, email)
            }
            val avatarUrl = value.avatarUrl
            if (avatarUrl == null) {
                stmt.bindNull(7)
            } else {
                stmt.bindString(7, avatarUrl)
            }
            val type = value.type
            if (type == null) {
                stmt.bindNull(8)
            } else {
                stmt.bindString(8, type)
            }
            // wards is bound as a plain string, not serialised by Gson.
            val wards = value.wards
            if (wards == null) {
                stmt.bindNull(9)
            } else {
                stmt.bindString(9, wards)
            }
            // translateMessages becomes 1 for true and 0 for false.
            stmt.bindLong(10, if (value.translateMessages) 1L else 0L)
        } else {
            val userId = value.userId
            if (userId == null) {
                stmt.bindNull(1)
            } else {
                stmt.bindString(1, userId)
            }
            val threadId = value.threadId
            if (threadId == null) {
                stmt.bindNull(2)
            } else {
                stmt.bindString(2, threadId)
            }
            // As in the first branch, value.id goes to column 3.
            val participantId = value.id
            if (participantId == null) {
                stmt.bindNull(3)
            } else {
                stmt.bindString(3, participantId)
            }
            val firstName = value.firstName
            if (firstName == null) {
                stmt.bindNull(4)
            } else {
                stmt.bindString(4, firstName)
            }
            val lastName = value.lastName
            if (lastName == null) {
                stmt.bindNull(5)
            } else {
                stmt.bindString(5, lastName)
            }
            val email = value.email
            if (email == null) {
                stmt.bindNull(6)
            } else {
                stmt.bindString(6, email)
            }
            val avatarUrl = value.avatarUrl
            if (avatarUrl == null) {
                stmt.bindNull(7)
            } else {
                stmt.bindString(7, avatarUrl)
            }
            val type = value.type
            if (type == null) {
                stmt.bindNull(8)
            } else {
                stmt.bindString(8, type)
            }
            val wards = value.wards
            if (wards == null) {
                stmt.bindNull(9)
            } else {
                stmt.bindString(9, wards)
            }
            stmt.bindLong(10, if (value.translateMessages) 1L else 0L)
        }
    }
}
