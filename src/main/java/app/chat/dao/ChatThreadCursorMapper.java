/*
 * Turns a Room query cursor into a list of result objects, one per row, in one of two shapes
 * chosen by kind. Kind 0 yields ParticipantByChatThread, a ChatEntity with its participants. Any
 * other kind yields MessageAndParticipant: a message, its author and its thread's read receipts.
 * Both branches make two passes over the cursor. The first pass collects the keys of related rows
 * into ArrayMaps, the owner then fills those maps with batched lookups, and the second pass builds
 * each row's object from the row and the maps.
 */
package app.chat.dao;

import android.database.Cursor;

import app.chat.ChatEntity;
import app.chat.model2.AssociationEntity;
import app.chat.model2.FlagDetailsEntity;
import app.chat.model2.MessageAndParticipant;
import app.chat.model2.MessageEntity;
import app.chat.model2.ParticipantByChatThread;
import app.chat.model2.ParticipantEntity;
import app.chat.model2.ReporterEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
public final class ChatThreadCursorMapper extends w1.e_2 {
    /**
     * 0 maps chat-thread rows; any other value maps message rows.
     */
    public final int kind;
    /**
     * Supplies the relation lookups and the string-list converter; e casts it to the type the
     * chosen kind needs.
     */
    public final Object owner;

    /**
     * query, database and tables go to the w1.e_2 superclass; kind and owner only steer e.
     */
    public ChatThreadCursorMapper(Object owner, RoomSQLiteQuery query, RoomDatabase database, String[] tables, int kind) {
        super(query, database, tables);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final ArrayList e(Cursor cursor) {
        switch (this.kind) {
            case 0: {
                // getColumnIndexOrThrow fails before any row is read if the result lacks one of
                // these columns.
                int chatThreadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatThreadId");
                int termIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "term_id");
                int classIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_id");
                int channelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int attachmentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_count");
                int lastMessageContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_content");
                int lastMessageSendAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_send_at");
                int unreadMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages");
                int unreadMessagesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages_count");
                int totalParticipantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_participants");
                int flaggedMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flagged_message");
                // flagged becomes a boolean, while flagged_message is kept as an int.
                int flaggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flagged");
                int wardsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wards");
                int sentByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sent_by");
                int threadTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_type");
                int lastMessageReadAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_read_at");
                // Maps each chat thread id to the list its participants are appended to, with one
                // list per distinct id.
                androidx.collection.ArrayMap participantsByThread = new androidx.collection.ArrayMap();
                // The first pass only collects thread ids. The getOrDefault check keeps an id seen
                // on several rows from having its list replaced.
                while (cursor.moveToNext()) {
                    String threadId = cursor.getString(chatThreadIdIndex);
                    if (((ArrayList) participantsByThread.getOrDefault(threadId, null)) == null) {
                        participantsByThread.put(threadId, new ArrayList());
                    }
                }
                // Rewinds to before the first row so that the second pass's moveToNext starts
                // again at row 0.
                cursor.moveToPosition(-1);
                // Fails with a ClassCastException if owner is not a ParticipantsLoader.
                ParticipantsLoader loader = (ParticipantsLoader) owner;
                // Fills every list in the map in place with that thread's ParticipantEntity rows,
                // in batches of at most 999 ids.
                loader.loadParticipants(participantsByThread);
                // Sized to the row count, since each row adds exactly one item.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String chatThreadId;
                    // Text columns keep SQL NULL as Java null by checking isNull before getString.
                    if (cursor.isNull(chatThreadIdIndex)) {
                        chatThreadId = null;
                    } else {
                        chatThreadId = cursor.getString(chatThreadIdIndex);
                    }
                    String termId;
                    if (cursor.isNull(termIdIndex)) {
                        termId = null;
                    } else {
                        termId = cursor.getString(termIdIndex);
                    }
                    String classId;
                    if (cursor.isNull(classIdIndex)) {
                        classId = null;
                    } else {
                        classId = cursor.getString(classIdIndex);
                    }
                    String channel;
                    if (cursor.isNull(channelIndex)) {
                        channel = null;
                    } else {
                        channel = cursor.getString(channelIndex);
                    }
                    String title;
                    if (cursor.isNull(titleIndex)) {
                        title = null;
                    } else {
                        title = cursor.getString(titleIndex);
                    }
                    // Integer columns are read with getInt and no null check, so a NULL there
                    // reads as 0.
                    int attachmentCount = cursor.getInt(attachmentCountIndex);
                    String lastMessageContent;
                    if (cursor.isNull(lastMessageContentIndex)) {
                        lastMessageContent = null;
                    } else {
                        lastMessageContent = cursor.getString(lastMessageContentIndex);
                    }
                    String lastMessageSendAt;
                    if (cursor.isNull(lastMessageSendAtIndex)) {
                        lastMessageSendAt = null;
                    } else {
                        lastMessageSendAt = cursor.getString(lastMessageSendAtIndex);
                    }
                    boolean unreadMessages;
                    // SQLite has no boolean type; any non-zero integer reads as true, and 0 or
                    // NULL reads as false.
                    if (cursor.getInt(unreadMessagesIndex) != 0) {
                        unreadMessages = true;
                    } else {
                        unreadMessages = false;
                    }
                    int unreadMessagesCount = cursor.getInt(unreadMessagesCountIndex);
                    // totalParticipants and flaggedMessage are read the same way, as 0 when NULL.
                    int totalParticipants = cursor.getInt(totalParticipantsIndex);
                    int flaggedMessage = cursor.getInt(flaggedMessageIndex);
                    boolean flagged;
                    if (cursor.getInt(flaggedIndex) != 0) {
                        flagged = true;
                    } else {
                        flagged = false;
                    }
                    String wards;
                    if (cursor.isNull(wardsIndex)) {
                        wards = null;
                    } else {
                        wards = cursor.getString(wardsIndex);
                    }
                    // The wards text is turned into a list by the loader's string-list converter;
                    // a null string is passed to it as is.
                    List wardList = loader.converters.parseStringList(wards);
                    String sentBy;
                    if (cursor.isNull(sentByIndex)) {
                        sentBy = null;
                    } else {
                        sentBy = cursor.getString(sentByIndex);
                    }
                    String threadType;
                    if (cursor.isNull(threadTypeIndex)) {
                        threadType = null;
                    } else {
                        threadType = cursor.getString(threadTypeIndex);
                    }
                    // Pairs a ChatEntity, built from the values in column order, with the thread's
                    // participant list. A thread id with no list in the map gets a fresh empty
                    // list, so the participant list is never null. last_message_read_at is read
                    // with getLong, so NULL becomes 0.
                    arrayList.add(new ParticipantByChatThread(new ChatEntity(chatThreadId, termId, classId, channel, title, attachmentCount, lastMessageContent, lastMessageSendAt, unreadMessages, unreadMessagesCount, totalParticipants, flaggedMessage, flagged, wardList, sentBy, threadType, cursor.getLong(lastMessageReadAtIndex)), (ArrayList) participantsByThread.getOrDefault(cursor.getString(chatThreadIdIndex), null) != null ? (ArrayList) participantsByThread.getOrDefault(cursor.getString(chatThreadIdIndex), null) : new ArrayList()));
                }
                return arrayList;
            }
            default: {
                // The flag_details_ columns make up the optional flag details and their reporter;
                // association_id, title and association_type make up the association.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                int backendIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backendId");
                int chatThreadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_thread_id");
                int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
                int flaggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flagged");
                int flagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_id");
                int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                int translatedContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedContent");
                int translatedLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedLanguage");
                int associationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "association_id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int associationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "association_type");
                int flagStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_flag_status");
                int messageFlagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_message_flag_id");
                int resolvedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolved_at");
                int resolutionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolution_type");
                int reporterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_id");
                int reporterFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_first_name");
                int reporterLastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_last_name");
                int reporterFriendlyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_friendly_id");
                int reporterUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_user_id");
                // Keys are author ids from created_by, each first mapped to null.
                // ChatDao.fillParticipants is given this map, and the second pass reads
                // ParticipantEntity values back from it.
                androidx.collection.ArrayMap participantsByUser = new androidx.collection.ArrayMap();
                // Holds one list per chat thread id. ChatDao.fillReadReceipts fills it, and the
                // list is attached to every message row of that thread.
                androidx.collection.ArrayMap readReceiptsByThread = new androidx.collection.ArrayMap();
                while (cursor.moveToNext()) {
                    // Rows with a NULL author or thread add no key, so nothing is looked up for
                    // them.
                    if (!cursor.isNull(createdByIndex)) {
                        String createdBy = cursor.getString(createdByIndex);
                        // Putting an author seen on an earlier row again leaves one entry, so each
                        // author id is a single key.
                        participantsByUser.put(createdBy, null);
                    }
                    if (!cursor.isNull(chatThreadIdIndex)) {
                        String chatThreadId = cursor.getString(chatThreadIdIndex);
                        // Only the first row of a thread creates its list; later rows of that
                        // thread reuse it.
                        if (((ArrayList) readReceiptsByThread.getOrDefault(chatThreadId, null)) == null) {
                            readReceiptsByThread.put(chatThreadId, new ArrayList());
                        }
                    }
                }
                // Rewinds to before the first row so that the second pass reads every row again.
                cursor.moveToPosition(-1);
                // Fails with a ClassCastException if owner is not a ChatDao.
                ChatDao chatDao = (ChatDao) owner;
                // Both maps are filled before the second pass, which only reads from them.
                chatDao.fillParticipants(participantsByUser);
                chatDao.fillReadReceipts(readReceiptsByThread);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    MessageEntity messageEntity;
                    // A MessageEntity is built if at least one of the 27 columns is non-NULL. A
                    // row with all of them NULL gets a null message, but the author and receipt
                    // lookups below still run for it.
                    if (!cursor.isNull(idIndex) || !cursor.isNull(messageIdIndex) || !cursor.isNull(backendIdIndex) || !cursor.isNull(chatThreadIdIndex) || !cursor.isNull(contentIndex) || !cursor.isNull(createdAtIndex) || !cursor.isNull(attachmentsIndex) || !cursor.isNull(statusIndex) || !cursor.isNull(createdByIndex) || !cursor.isNull(flaggedIndex) || !cursor.isNull(flagIdIndex) || !cursor.isNull(messageTypeIndex) || !cursor.isNull(visibilityIndex) || !cursor.isNull(translatedContentIndex) || !cursor.isNull(translatedLanguageIndex) || !cursor.isNull(associationIdIndex) || !cursor.isNull(titleIndex) || !cursor.isNull(associationTypeIndex) || !cursor.isNull(flagStatusIndex) || !cursor.isNull(messageFlagIdIndex) || !cursor.isNull(resolvedAtIndex) || !cursor.isNull(resolutionTypeIndex) || !cursor.isNull(reporterIdIndex) || !cursor.isNull(reporterFirstNameIndex) || !cursor.isNull(reporterLastNameIndex) || !cursor.isNull(reporterFriendlyIdIndex) || !cursor.isNull(reporterUserIdIndex)) {
                        // The id is read with getLong, so a NULL id becomes 0.
                        long id = cursor.getLong(idIndex);
                        String messageId;
                        if (cursor.isNull(messageIdIndex)) {
                            messageId = null;
                        } else {
                            messageId = cursor.getString(messageIdIndex);
                        }
                        String backendId;
                        if (cursor.isNull(backendIdIndex)) {
                            backendId = null;
                        } else {
                            backendId = cursor.getString(backendIdIndex);
                        }
                        String chatThreadId;
                        if (cursor.isNull(chatThreadIdIndex)) {
                            chatThreadId = null;
                        } else {
                            chatThreadId = cursor.getString(chatThreadIdIndex);
                        }
                        String content;
                        if (cursor.isNull(contentIndex)) {
                            content = null;
                        } else {
                            content = cursor.getString(contentIndex);
                        }
                        String createdAt;
                        if (cursor.isNull(createdAtIndex)) {
                            createdAt = null;
                        } else {
                            createdAt = cursor.getString(createdAtIndex);
                        }
                        String attachments;
                        if (cursor.isNull(attachmentsIndex)) {
                            attachments = null;
                        } else {
                            attachments = cursor.getString(attachmentsIndex);
                        }
                        // The attachments text is turned into a list by the owner's
                        // participantCache converter.
                        List attachmentList = chatDao.participantCache.parseStringList(attachments);
                        // status is a plain integer, so NULL reads as 0.
                        int status = cursor.getInt(statusIndex);
                        String createdBy;
                        if (cursor.isNull(createdByIndex)) {
                            createdBy = null;
                        } else {
                            createdBy = cursor.getString(createdByIndex);
                        }
                        boolean flagged;
                        if (cursor.getInt(flaggedIndex) != 0) {
                            flagged = true;
                        } else {
                            flagged = false;
                        }
                        String flagId;
                        if (cursor.isNull(flagIdIndex)) {
                            flagId = null;
                        } else {
                            flagId = cursor.getString(flagIdIndex);
                        }
                        String messageType;
                        if (cursor.isNull(messageTypeIndex)) {
                            messageType = null;
                        } else {
                            messageType = cursor.getString(messageTypeIndex);
                        }
                        String visibility;
                        if (cursor.isNull(visibilityIndex)) {
                            visibility = null;
                        } else {
                            visibility = cursor.getString(visibilityIndex);
                        }
                        String translatedContent;
                        if (cursor.isNull(translatedContentIndex)) {
                            translatedContent = null;
                        } else {
                            translatedContent = cursor.getString(translatedContentIndex);
                        }
                        String translatedLanguage;
                        if (cursor.isNull(translatedLanguageIndex)) {
                            translatedLanguage = null;
                        } else {
                            translatedLanguage = cursor.getString(translatedLanguageIndex);
                        }
                        // The association is always built, even when all three of its columns are
                        // NULL, so a built message never has a null association.
                        AssociationEntity associationEntity = new AssociationEntity(cursor.isNull(associationIdIndex) ? null : cursor.getString(associationIdIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(associationTypeIndex) ? null : cursor.getString(associationTypeIndex));
                        FlagDetailsEntity flagDetailsEntity;
                        // Flag details are null only when all nine flag_details_ columns are NULL.
                        // A single non-NULL column, such as resolved_at alone, produces a
                        // FlagDetailsEntity with the other fields null.
                        if (cursor.isNull(flagStatusIndex) && cursor.isNull(messageFlagIdIndex) && cursor.isNull(resolvedAtIndex) && cursor.isNull(resolutionTypeIndex) && cursor.isNull(reporterIdIndex) && cursor.isNull(reporterFirstNameIndex) && cursor.isNull(reporterLastNameIndex) && cursor.isNull(reporterFriendlyIdIndex) && cursor.isNull(reporterUserIdIndex)) {
                            flagDetailsEntity = null;
                        } else {
                            String flagStatus;
                            if (cursor.isNull(flagStatusIndex)) {
                                flagStatus = null;
                            } else {
                                flagStatus = cursor.getString(flagStatusIndex);
                            }
                            String messageFlagId;
                            if (cursor.isNull(messageFlagIdIndex)) {
                                messageFlagId = null;
                            } else {
                                messageFlagId = cursor.getString(messageFlagIdIndex);
                            }
                            String resolvedAt;
                            if (cursor.isNull(resolvedAtIndex)) {
                                resolvedAt = null;
                            } else {
                                resolvedAt = cursor.getString(resolvedAtIndex);
                            }
                            String resolutionType;
                            if (cursor.isNull(resolutionTypeIndex)) {
                                resolutionType = null;
                            } else {
                                resolutionType = cursor.getString(resolutionTypeIndex);
                            }
                            boolean reporterMissing;
                            // The reporter counts as missing only when all five reporter columns
                            // are NULL. Testing the first four here and the user id last gives the
                            // same result as testing all five at once.
                            if (cursor.isNull(reporterIdIndex) && cursor.isNull(reporterFirstNameIndex) && cursor.isNull(reporterLastNameIndex) && cursor.isNull(reporterFriendlyIdIndex)) {
                                reporterMissing = cursor.isNull(reporterUserIdIndex);
                            } else {
                                reporterMissing = false;
                            }
                            ReporterEntity reporterEntity;
                            if (!reporterMissing) {
                                // Each reporter field keeps a NULL column as null.
                                reporterEntity = new ReporterEntity(cursor.isNull(reporterIdIndex) ? null : cursor.getString(reporterIdIndex), cursor.isNull(reporterFirstNameIndex) ? null : cursor.getString(reporterFirstNameIndex), cursor.isNull(reporterLastNameIndex) ? null : cursor.getString(reporterLastNameIndex), cursor.isNull(reporterFriendlyIdIndex) ? null : cursor.getString(reporterFriendlyIdIndex), cursor.isNull(reporterUserIdIndex) ? null : cursor.getString(reporterUserIdIndex));
                            } else {
                                reporterEntity = null;
                            }
                            // The reporter may be null inside non-null flag details, when only the
                            // status, flag id, resolved_at or resolution type columns are set.
                            flagDetailsEntity = new FlagDetailsEntity(flagStatus, messageFlagId, resolvedAt, resolutionType, reporterEntity);
                        }
                        // Arguments follow MessageEntity's constructor order, not the column
                        // order. The attachment list and association come before status, and the
                        // flag details sit between flagId and messageType.
                        messageEntity = new MessageEntity(id, messageId, backendId, chatThreadId, content, createdAt, attachmentList, associationEntity, status, createdBy, flagged, flagId, flagDetailsEntity, messageType, visibility, translatedContent, translatedLanguage);
                    } else {
                        messageEntity = null;
                    }
                    // The author comes from the filled map. A NULL created_by, or an id the fill
                    // left without a value, gives a null participant.
                    ParticipantEntity participantEntity = (cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex)) != null ? (ParticipantEntity) participantsByUser.getOrDefault(cursor.getString(createdByIndex), null) : null;
                    // Read receipts are looked up by thread id, falling back to an empty list so
                    // that every result carries a non-null list.
                    ArrayList readReceipts = (cursor.isNull(chatThreadIdIndex) ? null : cursor.getString(chatThreadIdIndex)) != null ? (ArrayList) readReceiptsByThread.getOrDefault(cursor.getString(chatThreadIdIndex), null) : null;
                    if (readReceipts == null) {
                        readReceipts = new ArrayList();
                    }
                    // Each row becomes exactly one result, even when its message is null.
                    arrayList.add(new MessageAndParticipant(messageEntity, participantEntity, readReceipts));
                }
                return arrayList;
            }
        }
    }
}
