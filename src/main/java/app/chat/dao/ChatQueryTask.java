/*
 * Runs a prepared Room query inside a transaction and turns the cursor rows into chat model
 * objects, with the mapping chosen by an integer query type. Type 1 maps every row into a list of
 * messages, type 0 maps only the first row into one message, and any other value maps the first
 * row into one chat thread with its participants. The message paths read the cursor twice. A first
 * pass collects sender and thread keys into maps, the ChatDao fills those maps in bulk, and a
 * second pass builds each entity and attaches the sender and read receipts looked up by key.
 * ChatUpdateTask writes a row id and a string value, either through the DAO's shared update
 * statement or through another object, depending on its action type.
 */
package app.chat.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.chat.ChatEntity;
import app.chat.model2.AssociationEntity;
import app.chat.model2.FlagDetailsEntity;
import app.chat.model2.MessageAndParticipant;
import app.chat.model2.MessageEntity;
import app.chat.model2.ParticipantByChatThread;
import app.chat.model2.ParticipantEntity;
import app.chat.model2.ReporterEntity;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
/**
 * Each instance runs one statement. For type 1 the statement outlives call() and is released in
 * finalize. For type 0 and every other value it is released in the finally block of call().
 */
public final class ChatQueryTask implements Callable<Object> {
    /**
     * Compiled query with its arguments already bound. Every column name passed to
     * getColumnIndexOrThrow below must appear in its result set, or the lookup throws before any
     * row is mapped.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Selects the branch in call() and decides whether finalize releases the statement: 1 for a
     * message list, 0 for a single message, and any other value for a single thread with
     * participants.
     */
    public final int queryType;
    /**
     * Holds the DAO. Its database field is the RoomDatabase used for transactions, and it also
     * supplies the bulk loaders for participants and receipts and the participantCache and
     * messageCache converters.
     */
    public final ChatDao database;

    /**
     * Only stores the three references. No query runs and nothing is opened until call() is
     * invoked.
     */
    public ChatQueryTask(final ChatDao database, final RoomSQLiteQuery statement, final int queryType) {
        this.queryType = queryType;
        this.database = database;
        this.statement = statement;
    }

    /**
     * Builds one MessageAndParticipant per cursor row, in cursor order, so the returned list has
     * exactly cursor.getCount() entries. Nothing here releases the statement.
     */
    private ArrayList<MessageAndParticipant> loadMessages() {
        final ChatDao chatDao = this.database;
        final RoomDatabase database = chatDao.database;
        // The main query and the two bulk loads in ChatDao all run inside this one transaction.
        // setTransactionSuccessful is reached only after every row is mapped, so an exception from
        // any step ends the transaction without marking it successful.
        database.beginTransaction();
        try {
            // The cursor opened here is closed by the inner finally, whether mapping finishes or
            // throws.
            final Cursor cursor = DBUtil.query(database, this.statement, true, null);
            try {
                // Column indexes are resolved once, before either loop, and reused for every row.
                // If the result set lacks any of these names, getColumnIndexOrThrow throws here
                // and no row is read.
                final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int messageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                final int backendIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backendId");
                final int chatThreadIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chat_thread_id");
                final int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                final int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                final int attachmentsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                final int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                final int createdByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
                final int flaggedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flagged");
                final int flagIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_id");
                final int messageTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                final int visibilityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                final int translatedContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "translatedContent");
                final int translatedLanguageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "translatedLanguage");
                // association_id, title and association_type are the three columns always packed
                // into an AssociationEntity further down.
                final int associationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "association_id");
                final int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int associationTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "association_type");
                // The flag_details_ columns form the flag details group, and the
                // flag_details_reporter_ columns inside it form the nested reporter group. Each
                // group is decoded only when at least one of its own columns is non-null.
                final int flagStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_flag_status");
                final int messageFlagIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_message_flag_id");
                final int resolvedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolved_at");
                final int resolutionTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolution_type");
                final int reporterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_id");
                final int reporterFirstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_first_name");
                final int reporterLastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_last_name");
                final int reporterFriendlyIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_friendly_id");
                final int reporterUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_user_id");
                // Keyed by created_by. Each value starts as a null placeholder. After
                // fillParticipants, values are read back as ParticipantEntity, so a key whose
                // value is still null gives its messages a null participant.
                final ArrayMap participantMap = new ArrayMap();
                // Keyed by chat_thread_id. Each value is an ArrayList created in the first pass
                // and handed to fillReadReceipts. Every row of one thread later reads the same
                // list object from this map.
                final ArrayMap receiptMap = new ArrayMap();
                // Collect the keys first so related rows can be loaded in bulk
                while (cursor.moveToNext()) {
                    String key;
                    // A NULL created_by adds no key. A sender seen twice just puts null over null,
                    // so duplicate senders collapse to one entry.
                    if (!cursor.isNull(createdByColumn)) {
                        key = cursor.getString(createdByColumn);
                        participantMap.put(key, null);
                    }
                    if (!cursor.isNull(chatThreadIdColumn)) {
                        key = cursor.getString(chatThreadIdColumn);
                        ArrayList receipts;
                        // The getOrDefault check keeps the first list created for a thread. Ten
                        // messages in one thread produce one key and one list, not ten.
                        if ((receipts = (ArrayList) receiptMap.getOrDefault(key, null)) == null) {
                            receipts = new ArrayList();
                            receiptMap.put(key, receipts);
                        }
                    }
                }
                // Rewinds to before the first row, so the mapping loop's first moveToNext lands on
                // row 0. The key pass left the cursor past the last row, so without this the
                // mapping loop would see no rows and return an empty list.
                cursor.moveToPosition(-1);
                // Both bulk loads finish before any entity is built. The mapping loop therefore
                // only does map lookups and issues no further queries per row.
                chatDao.fillParticipants(participantMap);
                chatDao.fillReadReceipts(receiptMap);
                // Pre-sized to the row count because every row, including an all-null one, adds
                // exactly one entry.
                final ArrayList messages = new ArrayList<MessageAndParticipant>(cursor.getCount());
                while (cursor.moveToNext()) {
                    MessageEntity entity;
                    // A row whose 27 mapped columns are all NULL yields a null entity rather than
                    // a MessageEntity full of nulls. That row still adds an entry, with a null
                    // participant (created_by is NULL) and an empty receipts list (chat_thread_id
                    // is NULL).
                    if (cursor.isNull(idColumn) && cursor.isNull(messageIdColumn) && cursor.isNull(backendIdColumn) && cursor.isNull(chatThreadIdColumn) && cursor.isNull(contentColumn) && cursor.isNull(createdAtColumn) && cursor.isNull(attachmentsColumn) && cursor.isNull(statusColumn) && cursor.isNull(createdByColumn) && cursor.isNull(flaggedColumn) && cursor.isNull(flagIdColumn) && cursor.isNull(messageTypeColumn) && cursor.isNull(visibilityColumn) && cursor.isNull(translatedContentColumn) && cursor.isNull(translatedLanguageColumn) && cursor.isNull(associationIdColumn) && cursor.isNull(titleColumn) && cursor.isNull(associationTypeColumn) && cursor.isNull(flagStatusColumn) && cursor.isNull(messageFlagIdColumn) && cursor.isNull(resolvedAtColumn) && cursor.isNull(resolutionTypeColumn) && cursor.isNull(reporterIdColumn) && cursor.isNull(reporterFirstNameColumn) && cursor.isNull(reporterLastNameColumn) && cursor.isNull(reporterFriendlyIdColumn) && cursor.isNull(reporterUserIdColumn)) {
                        entity = null;
                    }
                    else {
                        // Past the all-null test at least one column holds a value. String columns
                        // keep SQL NULL as Java null through isNull checks, while id, status and
                        // flagged are read straight into primitives.
                        final long id = cursor.getLong(idColumn);
                        String messageId;
                        if (cursor.isNull(messageIdColumn)) {
                            messageId = null;
                        }
                        else {
                            messageId = cursor.getString(messageIdColumn);
                        }
                        String backendId;
                        if (cursor.isNull(backendIdColumn)) {
                            backendId = null;
                        }
                        else {
                            backendId = cursor.getString(backendIdColumn);
                        }
                        String chatThreadId;
                        if (cursor.isNull(chatThreadIdColumn)) {
                            chatThreadId = null;
                        }
                        else {
                            chatThreadId = cursor.getString(chatThreadIdColumn);
                        }
                        String content;
                        if (cursor.isNull(contentColumn)) {
                            content = null;
                        }
                        else {
                            content = cursor.getString(contentColumn);
                        }
                        String createdAt;
                        if (cursor.isNull(createdAtColumn)) {
                            createdAt = null;
                        }
                        else {
                            createdAt = cursor.getString(createdAtColumn);
                        }
                        // The attachments column is stored as text and turned into a List by
                        // participantCache.parseAttachments. A NULL column is passed on as null,
                        // and that converter decides what list, if any, comes back.
                        final String attachmentsJson = (cursor.isNull(attachmentsColumn) ? null : cursor.getString(attachmentsColumn));
                        final List attachments = chatDao.participantCache.parseAttachments(attachmentsJson);
                        final int status = cursor.getInt(statusColumn);
                        String createdBy;
                        if (cursor.isNull(createdByColumn)) {
                            createdBy = null;
                        }
                        else {
                            createdBy = cursor.getString(createdByColumn);
                        }
                        // Any non-zero integer counts as flagged: 1 gives true and 0 gives false.
                        final boolean flagged = cursor.getInt(flaggedColumn) != 0;
                        String flagId;
                        if (cursor.isNull(flagIdColumn)) {
                            flagId = null;
                        }
                        else {
                            flagId = cursor.getString(flagIdColumn);
                        }
                        String messageType;
                        if (cursor.isNull(messageTypeColumn)) {
                            messageType = null;
                        }
                        else {
                            messageType = cursor.getString(messageTypeColumn);
                        }
                        String visibility;
                        if (cursor.isNull(visibilityColumn)) {
                            visibility = null;
                        }
                        else {
                            visibility = cursor.getString(visibilityColumn);
                        }
                        String translatedContent;
                        if (cursor.isNull(translatedContentColumn)) {
                            translatedContent = null;
                        }
                        else {
                            translatedContent = cursor.getString(translatedContentColumn);
                        }
                        String translatedLanguage;
                        if (cursor.isNull(translatedLanguageColumn)) {
                            translatedLanguage = null;
                        }
                        else {
                            translatedLanguage = cursor.getString(translatedLanguageColumn);
                        }
                        String associationId;
                        if (cursor.isNull(associationIdColumn)) {
                            associationId = null;
                        }
                        else {
                            associationId = cursor.getString(associationIdColumn);
                        }
                        String title;
                        if (cursor.isNull(titleColumn)) {
                            title = null;
                        }
                        else {
                            title = cursor.getString(titleColumn);
                        }
                        String associationType;
                        if (cursor.isNull(associationTypeColumn)) {
                            associationType = null;
                        }
                        else {
                            associationType = cursor.getString(associationTypeColumn);
                        }
                        // An AssociationEntity is always built, even when all three association
                        // columns are NULL, so a non-null message never carries a null
                        // association.
                        final AssociationEntity associationEntity = new AssociationEntity(associationId, title, associationType);
                        FlagDetailsEntity flagDetailsEntity;
                        // Flag details are null only when all nine flag_details_ columns are NULL.
                        // A single non-null column, such as only flag_details_resolved_at, is
                        // enough to build a FlagDetailsEntity whose other fields are null.
                        if (cursor.isNull(flagStatusColumn) && cursor.isNull(messageFlagIdColumn) && cursor.isNull(resolvedAtColumn) && cursor.isNull(resolutionTypeColumn) && cursor.isNull(reporterIdColumn) && cursor.isNull(reporterFirstNameColumn) && cursor.isNull(reporterLastNameColumn) && cursor.isNull(reporterFriendlyIdColumn) && cursor.isNull(reporterUserIdColumn)) {
                            flagDetailsEntity = null;
                        }
                        else {
                            String flagStatus;
                            if (cursor.isNull(flagStatusColumn)) {
                                flagStatus = null;
                            }
                            else {
                                flagStatus = cursor.getString(flagStatusColumn);
                            }
                            String messageFlagId;
                            if (cursor.isNull(messageFlagIdColumn)) {
                                messageFlagId = null;
                            }
                            else {
                                messageFlagId = cursor.getString(messageFlagIdColumn);
                            }
                            String resolvedAt;
                            if (cursor.isNull(resolvedAtColumn)) {
                                resolvedAt = null;
                            }
                            else {
                                resolvedAt = cursor.getString(resolvedAtColumn);
                            }
                            String resolutionType;
                            if (cursor.isNull(resolutionTypeColumn)) {
                                resolutionType = null;
                            }
                            else {
                                resolutionType = cursor.getString(resolutionTypeColumn);
                            }
                            ReporterEntity reporterEntity;
                            // The reporter is decided on its own five columns. For example, a row
                            // with flag_details_flag_status set but every reporter column NULL
                            // yields flag details whose reporter is null.
                            if (cursor.isNull(reporterIdColumn) && cursor.isNull(reporterFirstNameColumn) && cursor.isNull(reporterLastNameColumn) && cursor.isNull(reporterFriendlyIdColumn) && cursor.isNull(reporterUserIdColumn)) {
                                reporterEntity = null;
                            }
                            else {
                                String reporterId;
                                if (cursor.isNull(reporterIdColumn)) {
                                    reporterId = null;
                                }
                                else {
                                    reporterId = cursor.getString(reporterIdColumn);
                                }
                                String reporterFirstName;
                                if (cursor.isNull(reporterFirstNameColumn)) {
                                    reporterFirstName = null;
                                }
                                else {
                                    reporterFirstName = cursor.getString(reporterFirstNameColumn);
                                }
                                String reporterLastName;
                                if (cursor.isNull(reporterLastNameColumn)) {
                                    reporterLastName = null;
                                }
                                else {
                                    reporterLastName = cursor.getString(reporterLastNameColumn);
                                }
                                String reporterFriendlyId;
                                if (cursor.isNull(reporterFriendlyIdColumn)) {
                                    reporterFriendlyId = null;
                                }
                                else {
                                    reporterFriendlyId = cursor.getString(reporterFriendlyIdColumn);
                                }
                                String reporterUserId;
                                if (cursor.isNull(reporterUserIdColumn)) {
                                    reporterUserId = null;
                                }
                                else {
                                    reporterUserId = cursor.getString(reporterUserIdColumn);
                                }
                                reporterEntity = new ReporterEntity(reporterId, reporterFirstName, reporterLastName, reporterFriendlyId, reporterUserId);
                            }
                            flagDetailsEntity = new FlagDetailsEntity(flagStatus, messageFlagId, resolvedAt, resolutionType, reporterEntity);
                        }
                        // Arguments follow the MessageEntity constructor order, not cursor column
                        // order. The association goes after attachments, and the flag details
                        // after flagId.
                        entity = new MessageEntity(id, messageId, backendId, chatThreadId, content, createdAt, attachments, associationEntity, status, createdBy, flagged, flagId, flagDetailsEntity, messageType, visibility, translatedContent, translatedLanguage);
                    }
                    ParticipantEntity participant;
                    // The sender lookup runs even when the entity itself is null, and it is
                    // skipped only when created_by is NULL.
                    if (!cursor.isNull(createdByColumn)) {
                        participant = (ParticipantEntity) participantMap.getOrDefault(cursor.getString(createdByColumn), null);
                    }
                    else {
                        participant = null;
                    }
                    ArrayList receipts;
                    // A NULL thread id skips the lookup. A thread id with no map entry also yields
                    // null here, and both cases are handled just below.
                    if (!cursor.isNull(chatThreadIdColumn)) {
                        receipts = (ArrayList) receiptMap.getOrDefault(cursor.getString(chatThreadIdColumn), null);
                    }
                    else {
                        receipts = null;
                    }
                    // Falling back to a fresh empty list means every MessageAndParticipant gets a
                    // non-null receipts list.
                    if (receipts == null) {
                        receipts = new ArrayList();
                    }
                    messages.add(new MessageAndParticipant(entity, participant, receipts));
                }
                // Marked successful only after the last row is mapped. The return then runs the
                // finally blocks, which close the cursor and then end the transaction.
                database.setTransactionSuccessful();
                return messages;
            }
            finally {
                // The cursor is closed before endTransaction runs in the outer finally. The
                // statement stays open here.
                cursor.close();
            }
        }
        finally {
            // Runs on both success and exception. If setTransactionSuccessful was not reached, the
            // transaction ends without being marked successful.
            database.endTransaction();
        }
    }

    /**
     * Dispatches on queryType. Each branch opens its own transaction and cursor. The type 0 and
     * default branches release the statement in their finally, so after one call of those types
     * the statement has already been handed back.
     */
    @Override
    public final Object call() {
        final int queryType = this.queryType;
        final ChatDao chatDao = this.database;
        final RoomSQLiteQuery statement = this.statement;
        // Although written first, the default branch handles every value other than 0 and 1. Label
        // order in a switch has no effect on which case matches.
        switch (queryType) {
            default: {
                final RoomDatabase database = chatDao.database;
                // As in the message paths, the key pass, the participant load and the mapping of
                // the first row all share one transaction.
                database.beginTransaction();
                try {
                    final Cursor cursor = DBUtil.query(database, statement, true, null);
                    try {
                        // Thread rows use the camelCase column chatThreadId as their key, unlike
                        // the chat_thread_id column of the message queries.
                        final int threadIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chatThreadId");
                        final int termIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "term_id");
                        final int classIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "class_id");
                        final int channelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
                        final int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int attachmentCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_count");
                        final int lastMessageContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_content");
                        final int lastMessageSendAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_send_at");
                        final int unreadMessagesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages");
                        final int unreadMessagesCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages_count");
                        final int totalParticipantsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_participants");
                        final int flaggedMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flagged_message");
                        final int flaggedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flagged");
                        // The wards column holds text that messageCache.parseStringList turns into
                        // a List further down.
                        final int wardsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wards");
                        final int sentByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sent_by");
                        final int threadTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thread_type");
                        final int lastMessageReadAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_read_at");
                        // Keyed by thread id, with one ArrayList per thread. These lists are
                        // handed to fillThreadParticipants, and the first row's list is read back
                        // from this map afterwards.
                        final ArrayMap participantMap = new ArrayMap();
                        while (cursor.moveToNext()) {
                            // Read without an isNull check, so a NULL chatThreadId becomes a null
                            // key, which ArrayMap accepts like any other key.
                            final String threadKey = cursor.getString(threadIdColumn);
                            // Checking before put keeps the first list when several rows share a
                            // thread id, so each thread has exactly one list.
                            if (participantMap.getOrDefault(threadKey, null) == null) {
                                participantMap.put(threadKey, new ArrayList());
                            }
                        }
                        // Rewinds after the key pass. The moveToFirst call below repositions on
                        // row 0 in any case.
                        cursor.moveToPosition(-1);
                        // Participants are loaded for every thread key the cursor contained,
                        // although only the first row becomes the result.
                        chatDao.fillThreadParticipants(participantMap);
                        ParticipantByChatThread result;
                        // Only the first row is mapped. An empty cursor yields null, and rows
                        // after the first are ignored.
                        if (cursor.moveToFirst()) {
                            String classId;
                            // Unlike the key pass, this read checks isNull, and a NULL
                            // chatThreadId still ends up as null.
                            final String chatThreadId = (cursor.isNull(threadIdColumn) ? null : cursor.getString(threadIdColumn));
                            String termId;
                            if (cursor.isNull(termIdColumn)) {
                                termId = null;
                            }
                            else {
                                termId = cursor.getString(termIdColumn);
                            }
                            if (cursor.isNull(classIdColumn)) {
                                classId = null;
                            }
                            else {
                                classId = cursor.getString(classIdColumn);
                            }
                            String channel;
                            if (cursor.isNull(channelColumn)) {
                                channel = null;
                            }
                            else {
                                channel = cursor.getString(channelColumn);
                            }
                            String title;
                            if (cursor.isNull(titleColumn)) {
                                title = null;
                            }
                            else {
                                title = cursor.getString(titleColumn);
                            }
                            // attachment_count, unread_messages, unread_messages_count,
                            // total_participants and flagged_message are read as primitive ints
                            // without isNull checks.
                            final int attachmentCount = cursor.getInt(attachmentCountColumn);
                            String lastMessageContent;
                            if (cursor.isNull(lastMessageContentColumn)) {
                                lastMessageContent = null;
                            }
                            else {
                                lastMessageContent = cursor.getString(lastMessageContentColumn);
                            }
                            String lastMessageSendAt;
                            if (cursor.isNull(lastMessageSendAtColumn)) {
                                lastMessageSendAt = null;
                            }
                            else {
                                lastMessageSendAt = cursor.getString(lastMessageSendAtColumn);
                            }
                            // unread_messages becomes a boolean just below: 3 gives true and 0
                            // gives false. The separate unread_messages_count column supplies the
                            // number itself.
                            final int unreadMessages = cursor.getInt(unreadMessagesColumn);
                            // flagged starts false and becomes true only when the flagged column
                            // is non-zero.
                            boolean flagged = false;
                            final boolean hasUnread = unreadMessages != 0;
                            final int unreadCount = cursor.getInt(unreadMessagesCountColumn);
                            final int totalParticipants = cursor.getInt(totalParticipantsColumn);
                            final int flaggedMessage = cursor.getInt(flaggedMessageColumn);
                            if (cursor.getInt(flaggedColumn) != 0) {
                                flagged = true;
                            }
                            // A NULL wards column is passed to messageCache.parseStringList as
                            // null, and that converter decides the resulting list.
                            final String wardsJson = (cursor.isNull(wardsColumn) ? null : cursor.getString(wardsColumn));
                            final List wards = chatDao.messageCache.parseStringList(wardsJson);
                            String sentBy;
                            if (cursor.isNull(sentByColumn)) {
                                sentBy = null;
                            }
                            else {
                                sentBy = cursor.getString(sentByColumn);
                            }
                            String threadType;
                            if (cursor.isNull(threadTypeColumn)) {
                                threadType = null;
                            }
                            else {
                                threadType = cursor.getString(threadTypeColumn);
                            }
                            // Values are passed in ChatEntity constructor order. hasUnread and
                            // unreadCount come from two separate columns, and last_message_read_at
                            // is read inline as a primitive long.
                            final ChatEntity chatEntity = new ChatEntity(chatThreadId, termId, classId, channel, title, attachmentCount, lastMessageContent, lastMessageSendAt, hasUnread, unreadCount, totalParticipants, flaggedMessage, flagged, wards, sentBy, threadType, cursor.getLong(lastMessageReadAtColumn));
                            ArrayList participants;
                            // The participant list is found again by the same thread id column. A
                            // missing entry falls back to an empty list, so the result never
                            // carries null participants.
                            if ((participants = (ArrayList) participantMap.getOrDefault(cursor.getString(threadIdColumn), null)) == null) {
                                participants = new ArrayList();
                            }
                            result = new ParticipantByChatThread(chatEntity, participants);
                        }
                        else {
                            result = null;
                        }
                        // Marked successful only after the first row is fully mapped, or after an
                        // empty cursor is detected.
                        database.setTransactionSuccessful();
                        return result;
                    }
                    finally {
                        // The cursor and the statement are both released here, even when mapping
                        // throws. This branch therefore leaves nothing for finalize to clean up.
                        cursor.close();
                        statement.release();
                    }
                }
                finally {
                    // Ends the transaction after the cursor and statement are released. It is
                    // rolled back if setTransactionSuccessful was not reached.
                    database.endTransaction();
                }

            }
            // The list case delegates to loadMessages, which leaves the statement unreleased.
            // finalize later releases it for this query type.
            case 1: {
                return loadMessages();
            }
            // Repeats the message mapping of loadMessages but keeps only the first row, returning
            // null for an empty cursor. The statement is released in this branch's finally.
            case 0: {
                final RoomDatabase database = chatDao.database;
                database.beginTransaction();
                try {
                    final Cursor cursor = DBUtil.query(database, statement, true, null);
                    try {
                        // The same 27 column names as in loadMessages are resolved. A query for
                        // this type must return the same message columns.
                        final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int messageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                        final int backendIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backendId");
                        final int chatThreadIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chat_thread_id");
                        final int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        final int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        final int attachmentsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                        final int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int createdByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
                        final int flaggedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flagged");
                        final int flagIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_id");
                        final int messageTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        final int visibilityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                        final int translatedContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "translatedContent");
                        final int translatedLanguageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "translatedLanguage");
                        final int associationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "association_id");
                        final int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int associationTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "association_type");
                        final int flagStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_flag_status");
                        final int messageFlagIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_message_flag_id");
                        final int resolvedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolved_at");
                        final int resolutionTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolution_type");
                        final int reporterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_id");
                        final int reporterFirstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_first_name");
                        final int reporterLastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_last_name");
                        final int reporterFriendlyIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_friendly_id");
                        final int reporterUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_user_id");
                        // Same two maps as in loadMessages: sender keys with null placeholders,
                        // and one receipts list per thread id.
                        final ArrayMap participantMap = new ArrayMap();
                        final ArrayMap receiptMap = new ArrayMap();
                        // Keys are still gathered from every row, so the bulk loaders receive all
                        // senders and threads in the result even though only row 0 is returned.
                        while (cursor.moveToNext()) {
                            String key;
                            if (!cursor.isNull(createdByColumn)) {
                                key = cursor.getString(createdByColumn);
                                participantMap.put(key, null);
                            }
                            if (!cursor.isNull(chatThreadIdColumn)) {
                                key = cursor.getString(chatThreadIdColumn);
                                ArrayList receipts;
                                if ((receipts = (ArrayList) receiptMap.getOrDefault(key, null)) == null) {
                                    receipts = new ArrayList();
                                    receiptMap.put(key, receipts);
                                }
                            }
                        }
                        // Rewinds after the key pass before the loaders run. moveToFirst below
                        // then lands on row 0.
                        cursor.moveToPosition(-1);
                        // Both loads finish before the first row is mapped, so the sender and
                        // receipts lookups below read filled maps.
                        chatDao.fillParticipants(participantMap);
                        chatDao.fillReadReceipts(receiptMap);
                        MessageAndParticipant result;
                        // An empty cursor skips mapping and returns null. Rows after the first are
                        // never read in this pass.
                        if (cursor.moveToFirst()) {
                            MessageEntity entity;
                            // As in loadMessages, only a row whose 27 columns are all NULL yields
                            // a null entity. The result is still a MessageAndParticipant rather
                            // than null.
                            if (cursor.isNull(idColumn) && cursor.isNull(messageIdColumn) && cursor.isNull(backendIdColumn) && cursor.isNull(chatThreadIdColumn) && cursor.isNull(contentColumn) && cursor.isNull(createdAtColumn) && cursor.isNull(attachmentsColumn) && cursor.isNull(statusColumn) && cursor.isNull(createdByColumn) && cursor.isNull(flaggedColumn) && cursor.isNull(flagIdColumn) && cursor.isNull(messageTypeColumn) && cursor.isNull(visibilityColumn) && cursor.isNull(translatedContentColumn) && cursor.isNull(translatedLanguageColumn) && cursor.isNull(associationIdColumn) && cursor.isNull(titleColumn) && cursor.isNull(associationTypeColumn) && cursor.isNull(flagStatusColumn) && cursor.isNull(messageFlagIdColumn) && cursor.isNull(resolvedAtColumn) && cursor.isNull(resolutionTypeColumn) && cursor.isNull(reporterIdColumn) && cursor.isNull(reporterFirstNameColumn) && cursor.isNull(reporterLastNameColumn) && cursor.isNull(reporterFriendlyIdColumn) && cursor.isNull(reporterUserIdColumn)) {
                                entity = null;
                            }
                            else {
                                final long id = cursor.getLong(idColumn);
                                String messageId;
                                if (cursor.isNull(messageIdColumn)) {
                                    messageId = null;
                                }
                                else {
                                    messageId = cursor.getString(messageIdColumn);
                                }
                                String backendId;
                                if (cursor.isNull(backendIdColumn)) {
                                    backendId = null;
                                }
                                else {
                                    backendId = cursor.getString(backendIdColumn);
                                }
                                String chatThreadId;
                                if (cursor.isNull(chatThreadIdColumn)) {
                                    chatThreadId = null;
                                }
                                else {
                                    chatThreadId = cursor.getString(chatThreadIdColumn);
                                }
                                String content;
                                if (cursor.isNull(contentColumn)) {
                                    content = null;
                                }
                                else {
                                    content = cursor.getString(contentColumn);
                                }
                                String createdAt;
                                if (cursor.isNull(createdAtColumn)) {
                                    createdAt = null;
                                }
                                else {
                                    createdAt = cursor.getString(createdAtColumn);
                                }
                                final String attachmentsJson = (cursor.isNull(attachmentsColumn) ? null : cursor.getString(attachmentsColumn));
                                // Attachments text goes through participantCache.parseAttachments,
                                // the same converter the list path uses.
                                final List attachments = chatDao.participantCache.parseAttachments(attachmentsJson);
                                final int status = cursor.getInt(statusColumn);
                                String createdBy;
                                if (cursor.isNull(createdByColumn)) {
                                    createdBy = null;
                                }
                                else {
                                    createdBy = cursor.getString(createdByColumn);
                                }
                                // As in the list path, any non-zero value gives true.
                                final boolean flagged = cursor.getInt(flaggedColumn) != 0;
                                String flagId;
                                if (cursor.isNull(flagIdColumn)) {
                                    flagId = null;
                                }
                                else {
                                    flagId = cursor.getString(flagIdColumn);
                                }
                                String messageType;
                                if (cursor.isNull(messageTypeColumn)) {
                                    messageType = null;
                                }
                                else {
                                    messageType = cursor.getString(messageTypeColumn);
                                }
                                String visibility;
                                if (cursor.isNull(visibilityColumn)) {
                                    visibility = null;
                                }
                                else {
                                    visibility = cursor.getString(visibilityColumn);
                                }
                                String translatedContent;
                                if (cursor.isNull(translatedContentColumn)) {
                                    translatedContent = null;
                                }
                                else {
                                    translatedContent = cursor.getString(translatedContentColumn);
                                }
                                String translatedLanguage;
                                if (cursor.isNull(translatedLanguageColumn)) {
                                    translatedLanguage = null;
                                }
                                else {
                                    translatedLanguage = cursor.getString(translatedLanguageColumn);
                                }
                                String associationId;
                                if (cursor.isNull(associationIdColumn)) {
                                    associationId = null;
                                }
                                else {
                                    associationId = cursor.getString(associationIdColumn);
                                }
                                String title;
                                if (cursor.isNull(titleColumn)) {
                                    title = null;
                                }
                                else {
                                    title = cursor.getString(titleColumn);
                                }
                                // association_type is read inline here, but it gets the same
                                // isNull handling as the other strings. The AssociationEntity is
                                // always built.
                                final AssociationEntity associationEntity = new AssociationEntity(associationId, title, cursor.isNull(associationTypeColumn) ? null : cursor.getString(associationTypeColumn));
                                FlagDetailsEntity flagDetailsEntity;
                                // Flag details are null only when all nine flag_details_ columns
                                // are NULL. Otherwise they are built with whatever fields are
                                // present.
                                if (cursor.isNull(flagStatusColumn) && cursor.isNull(messageFlagIdColumn) && cursor.isNull(resolvedAtColumn) && cursor.isNull(resolutionTypeColumn) && cursor.isNull(reporterIdColumn) && cursor.isNull(reporterFirstNameColumn) && cursor.isNull(reporterLastNameColumn) && cursor.isNull(reporterFriendlyIdColumn) && cursor.isNull(reporterUserIdColumn)) {
                                    flagDetailsEntity = null;
                                }
                                else {
                                    String flagStatus;
                                    if (cursor.isNull(flagStatusColumn)) {
                                        flagStatus = null;
                                    }
                                    else {
                                        flagStatus = cursor.getString(flagStatusColumn);
                                    }
                                    String messageFlagId;
                                    if (cursor.isNull(messageFlagIdColumn)) {
                                        messageFlagId = null;
                                    }
                                    else {
                                        messageFlagId = cursor.getString(messageFlagIdColumn);
                                    }
                                    String resolvedAt;
                                    if (cursor.isNull(resolvedAtColumn)) {
                                        resolvedAt = null;
                                    }
                                    else {
                                        resolvedAt = cursor.getString(resolvedAtColumn);
                                    }
                                    String resolutionType;
                                    if (cursor.isNull(resolutionTypeColumn)) {
                                        resolutionType = null;
                                    }
                                    else {
                                        resolutionType = cursor.getString(resolutionTypeColumn);
                                    }
                                    ReporterEntity reporterEntity;
                                    // A null reporter inside non-null flag details occurs when all
                                    // five reporter columns are NULL but some other flag column is
                                    // set.
                                    if (cursor.isNull(reporterIdColumn) && cursor.isNull(reporterFirstNameColumn) && cursor.isNull(reporterLastNameColumn) && cursor.isNull(reporterFriendlyIdColumn) && cursor.isNull(reporterUserIdColumn)) {
                                        reporterEntity = null;
                                    }
                                    else {
                                        String reporterId;
                                        if (cursor.isNull(reporterIdColumn)) {
                                            reporterId = null;
                                        }
                                        else {
                                            reporterId = cursor.getString(reporterIdColumn);
                                        }
                                        String reporterFirstName;
                                        if (cursor.isNull(reporterFirstNameColumn)) {
                                            reporterFirstName = null;
                                        }
                                        else {
                                            reporterFirstName = cursor.getString(reporterFirstNameColumn);
                                        }
                                        String reporterLastName;
                                        if (cursor.isNull(reporterLastNameColumn)) {
                                            reporterLastName = null;
                                        }
                                        else {
                                            reporterLastName = cursor.getString(reporterLastNameColumn);
                                        }
                                        String reporterFriendlyId;
                                        if (cursor.isNull(reporterFriendlyIdColumn)) {
                                            reporterFriendlyId = null;
                                        }
                                        else {
                                            reporterFriendlyId = cursor.getString(reporterFriendlyIdColumn);
                                        }
                                        String reporterUserId;
                                        if (cursor.isNull(reporterUserIdColumn)) {
                                            reporterUserId = null;
                                        }
                                        else {
                                            reporterUserId = cursor.getString(reporterUserIdColumn);
                                        }
                                        reporterEntity = new ReporterEntity(reporterId, reporterFirstName, reporterLastName, reporterFriendlyId, reporterUserId);
                                    }
                                    flagDetailsEntity = new FlagDetailsEntity(flagStatus, messageFlagId, resolvedAt, resolutionType, reporterEntity);
                                }
                                // Same constructor order as in loadMessages, so both paths produce
                                // identical MessageEntity objects from identical rows.
                                entity = new MessageEntity(id, messageId, backendId, chatThreadId, content, createdAt, attachments, associationEntity, status, createdBy, flagged, flagId, flagDetailsEntity, messageType, visibility, translatedContent, translatedLanguage);
                            }
                            ParticipantEntity participant;
                            // The sender lookup is skipped for a NULL created_by. A key left null
                            // by fillParticipants also gives a null participant.
                            if (!cursor.isNull(createdByColumn)) {
                                participant = (ParticipantEntity) participantMap.getOrDefault(cursor.getString(createdByColumn), null);
                            }
                            else {
                                participant = null;
                            }
                            ArrayList receipts;
                            if (!cursor.isNull(chatThreadIdColumn)) {
                                receipts = (ArrayList) receiptMap.getOrDefault(cursor.getString(chatThreadIdColumn), null);
                            }
                            else {
                                receipts = null;
                            }
                            ArrayList list;
                            // A NULL thread id or a missing map entry becomes a new empty list,
                            // matching loadMessages.
                            if (receipts == null) {
                                list = new ArrayList();
                            }
                            else {
                                list = receipts;
                            }
                            result = new MessageAndParticipant(entity, participant, list);
                        }
                        else {
                            result = null;
                        }
                        // Marked successful after the single result is built, or after an empty
                        // cursor is found.
                        database.setTransactionSuccessful();
                        return result;
                    }
                    finally {
                        // The cursor is closed and the statement released even on exception, so
                        // this type needs nothing from finalize.
                        cursor.close();
                        statement.release();
                    }
                }
                finally {
                    // Ends the transaction, rolling it back if setTransactionSuccessful was not
                    // reached.
                    database.endTransaction();
                }
            }
        }
    }

    // The list query keeps its statement until this task is collected
    @Override
    public final void finalize() throws Throwable {
        // Type 0 and the other types already released their statement in call(). Type 1 runs
        // through loadMessages, which does not release it, so only that case releases here.
        switch (this.queryType) {
            default: {
                // Reached for every type except 1. Those types need only the inherited finalize,
                // because their statement was released in call().
                super.finalize();
                break;
            }
            case 1: {
                // Hands the statement back once this task is finalized, after call() and the
                // caller's use of the returned list.
                this.statement.release();
                break;
            }
        }
    }
}
