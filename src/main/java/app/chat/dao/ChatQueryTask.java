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

import com.bumptech.glide.c_2;

import ju.z_2;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
public final class ChatQueryTask implements Callable<Object> {
    public final RoomSQLiteQuery statement;
    public final int queryType;
    public final ChatDao database;

    public ChatQueryTask(final ChatDao database, final RoomSQLiteQuery statement, final int queryType) {
        this.queryType = queryType;
        this.database = database;
        this.statement = statement;
    }

    private ArrayList<MessageAndParticipant> loadMessages() {
        final ChatDao chatDao = this.database;
        final RoomDatabase database = chatDao.database;
        database.c();
        try {
            final Cursor cursor = c_2.R(database, this.statement, true);
            try {
                final int idColumn = z_2.y(cursor, "id");
                final int messageIdColumn = z_2.y(cursor, "message_id");
                final int backendIdColumn = z_2.y(cursor, "backendId");
                final int chatThreadIdColumn = z_2.y(cursor, "chat_thread_id");
                final int contentColumn = z_2.y(cursor, "content");
                final int createdAtColumn = z_2.y(cursor, "created_at");
                final int attachmentsColumn = z_2.y(cursor, "attachments");
                final int statusColumn = z_2.y(cursor, "status");
                final int createdByColumn = z_2.y(cursor, "created_by");
                final int flaggedColumn = z_2.y(cursor, "flagged");
                final int flagIdColumn = z_2.y(cursor, "flag_id");
                final int messageTypeColumn = z_2.y(cursor, "messageType");
                final int visibilityColumn = z_2.y(cursor, "visibility");
                final int translatedContentColumn = z_2.y(cursor, "translatedContent");
                final int translatedLanguageColumn = z_2.y(cursor, "translatedLanguage");
                final int associationIdColumn = z_2.y(cursor, "association_id");
                final int titleColumn = z_2.y(cursor, "title");
                final int associationTypeColumn = z_2.y(cursor, "association_type");
                final int flagStatusColumn = z_2.y(cursor, "flag_details_flag_status");
                final int messageFlagIdColumn = z_2.y(cursor, "flag_details_message_flag_id");
                final int resolvedAtColumn = z_2.y(cursor, "flag_details_resolved_at");
                final int resolutionTypeColumn = z_2.y(cursor, "flag_details_resolution_type");
                final int reporterIdColumn = z_2.y(cursor, "flag_details_reporter_id");
                final int reporterFirstNameColumn = z_2.y(cursor, "flag_details_reporter_first_name");
                final int reporterLastNameColumn = z_2.y(cursor, "flag_details_reporter_last_name");
                final int reporterFriendlyIdColumn = z_2.y(cursor, "flag_details_reporter_friendly_id");
                final int reporterUserIdColumn = z_2.y(cursor, "flag_details_reporter_user_id");
                final ArrayMap participantMap = new ArrayMap();
                final ArrayMap receiptMap = new ArrayMap();
                // Collect the keys first so related rows can be loaded in bulk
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
                cursor.moveToPosition(-1);
                chatDao.fillParticipants(participantMap);
                chatDao.fillReadReceipts(receiptMap);
                final ArrayList messages = new ArrayList<MessageAndParticipant>(cursor.getCount());
                while (cursor.moveToNext()) {
                    MessageEntity entity;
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
                        final List attachments = chatDao.participantCache.toList(attachmentsJson);
                        final int status = cursor.getInt(statusColumn);
                        String createdBy;
                        if (cursor.isNull(createdByColumn)) {
                            createdBy = null;
                        }
                        else {
                            createdBy = cursor.getString(createdByColumn);
                        }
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
                        final AssociationEntity associationEntity = new AssociationEntity(associationId, title, associationType);
                        FlagDetailsEntity flagDetailsEntity;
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
                        entity = new MessageEntity(id, messageId, backendId, chatThreadId, content, createdAt, attachments, associationEntity, status, createdBy, flagged, flagId, flagDetailsEntity, messageType, visibility, translatedContent, translatedLanguage);
                    }
                    ParticipantEntity participant;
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
                    if (receipts == null) {
                        receipts = new ArrayList();
                    }
                    messages.add(new MessageAndParticipant(entity, participant, receipts));
                }
                database.q();
                return messages;
            }
            finally {
                cursor.close();
            }
        }
        finally {
            database.l();
        }
    }

    @Override
    public final Object call() {
        final int queryType = this.queryType;
        final ChatDao chatDao = this.database;
        final RoomSQLiteQuery statement = this.statement;
        switch (queryType) {
            default: {
                final RoomDatabase database = chatDao.database;
                database.c();
                try {
                    final Cursor cursor = c_2.R(database, statement, true);
                    try {
                        final int threadIdColumn = z_2.y(cursor, "chatThreadId");
                        final int termIdColumn = z_2.y(cursor, "term_id");
                        final int classIdColumn = z_2.y(cursor, "class_id");
                        final int channelColumn = z_2.y(cursor, "channel");
                        final int titleColumn = z_2.y(cursor, "title");
                        final int attachmentCountColumn = z_2.y(cursor, "attachment_count");
                        final int lastMessageContentColumn = z_2.y(cursor, "last_message_content");
                        final int lastMessageSendAtColumn = z_2.y(cursor, "last_message_send_at");
                        final int unreadMessagesColumn = z_2.y(cursor, "unread_messages");
                        final int unreadMessagesCountColumn = z_2.y(cursor, "unread_messages_count");
                        final int totalParticipantsColumn = z_2.y(cursor, "total_participants");
                        final int flaggedMessageColumn = z_2.y(cursor, "flagged_message");
                        final int flaggedColumn = z_2.y(cursor, "flagged");
                        final int wardsColumn = z_2.y(cursor, "wards");
                        final int sentByColumn = z_2.y(cursor, "sent_by");
                        final int threadTypeColumn = z_2.y(cursor, "thread_type");
                        final int lastMessageReadAtColumn = z_2.y(cursor, "last_message_read_at");
                        final ArrayMap participantMap = new ArrayMap();
                        while (cursor.moveToNext()) {
                            final String threadKey = cursor.getString(threadIdColumn);
                            if (participantMap.getOrDefault(threadKey, null) == null) {
                                participantMap.put(threadKey, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        chatDao.fillThreadParticipants(participantMap);
                        ParticipantByChatThread result;
                        if (cursor.moveToFirst()) {
                            String classId;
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
                            final int unreadMessages = cursor.getInt(unreadMessagesColumn);
                            boolean flagged = false;
                            final boolean hasUnread = unreadMessages != 0;
                            final int unreadCount = cursor.getInt(unreadMessagesCountColumn);
                            final int totalParticipants = cursor.getInt(totalParticipantsColumn);
                            final int flaggedMessage = cursor.getInt(flaggedMessageColumn);
                            if (cursor.getInt(flaggedColumn) != 0) {
                                flagged = true;
                            }
                            final String wardsJson = (cursor.isNull(wardsColumn) ? null : cursor.getString(wardsColumn));
                            final List wards = chatDao.messageCache.toList(wardsJson);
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
                            final ChatEntity chatEntity = new ChatEntity(chatThreadId, termId, classId, channel, title, attachmentCount, lastMessageContent, lastMessageSendAt, hasUnread, unreadCount, totalParticipants, flaggedMessage, flagged, wards, sentBy, threadType, cursor.getLong(lastMessageReadAtColumn));
                            ArrayList participants;
                            if ((participants = (ArrayList) participantMap.getOrDefault(cursor.getString(threadIdColumn), null)) == null) {
                                participants = new ArrayList();
                            }
                            result = new ParticipantByChatThread(chatEntity, participants);
                        }
                        else {
                            result = null;
                        }
                        database.q();
                        return result;
                    }
                    finally {
                        cursor.close();
                        statement.J();
                    }
                }
                finally {
                    database.l();
                }

            }
            case 1: {
                return loadMessages();
            }
            case 0: {
                final RoomDatabase database = chatDao.database;
                database.c();
                try {
                    final Cursor cursor = c_2.R(database, statement, true);
                    try {
                        final int idColumn = z_2.y(cursor, "id");
                        final int messageIdColumn = z_2.y(cursor, "message_id");
                        final int backendIdColumn = z_2.y(cursor, "backendId");
                        final int chatThreadIdColumn = z_2.y(cursor, "chat_thread_id");
                        final int contentColumn = z_2.y(cursor, "content");
                        final int createdAtColumn = z_2.y(cursor, "created_at");
                        final int attachmentsColumn = z_2.y(cursor, "attachments");
                        final int statusColumn = z_2.y(cursor, "status");
                        final int createdByColumn = z_2.y(cursor, "created_by");
                        final int flaggedColumn = z_2.y(cursor, "flagged");
                        final int flagIdColumn = z_2.y(cursor, "flag_id");
                        final int messageTypeColumn = z_2.y(cursor, "messageType");
                        final int visibilityColumn = z_2.y(cursor, "visibility");
                        final int translatedContentColumn = z_2.y(cursor, "translatedContent");
                        final int translatedLanguageColumn = z_2.y(cursor, "translatedLanguage");
                        final int associationIdColumn = z_2.y(cursor, "association_id");
                        final int titleColumn = z_2.y(cursor, "title");
                        final int associationTypeColumn = z_2.y(cursor, "association_type");
                        final int flagStatusColumn = z_2.y(cursor, "flag_details_flag_status");
                        final int messageFlagIdColumn = z_2.y(cursor, "flag_details_message_flag_id");
                        final int resolvedAtColumn = z_2.y(cursor, "flag_details_resolved_at");
                        final int resolutionTypeColumn = z_2.y(cursor, "flag_details_resolution_type");
                        final int reporterIdColumn = z_2.y(cursor, "flag_details_reporter_id");
                        final int reporterFirstNameColumn = z_2.y(cursor, "flag_details_reporter_first_name");
                        final int reporterLastNameColumn = z_2.y(cursor, "flag_details_reporter_last_name");
                        final int reporterFriendlyIdColumn = z_2.y(cursor, "flag_details_reporter_friendly_id");
                        final int reporterUserIdColumn = z_2.y(cursor, "flag_details_reporter_user_id");
                        final ArrayMap participantMap = new ArrayMap();
                        final ArrayMap receiptMap = new ArrayMap();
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
                        cursor.moveToPosition(-1);
                        chatDao.fillParticipants(participantMap);
                        chatDao.fillReadReceipts(receiptMap);
                        MessageAndParticipant result;
                        if (cursor.moveToFirst()) {
                            MessageEntity entity;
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
                                final List attachments = chatDao.participantCache.toList(attachmentsJson);
                                final int status = cursor.getInt(statusColumn);
                                String createdBy;
                                if (cursor.isNull(createdByColumn)) {
                                    createdBy = null;
                                }
                                else {
                                    createdBy = cursor.getString(createdByColumn);
                                }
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
                                final AssociationEntity associationEntity = new AssociationEntity(associationId, title, cursor.isNull(associationTypeColumn) ? null : cursor.getString(associationTypeColumn));
                                FlagDetailsEntity flagDetailsEntity;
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
                                entity = new MessageEntity(id, messageId, backendId, chatThreadId, content, createdAt, attachments, associationEntity, status, createdBy, flagged, flagId, flagDetailsEntity, messageType, visibility, translatedContent, translatedLanguage);
                            }
                            ParticipantEntity participant;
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
                        database.q();
                        return result;
                    }
                    finally {
                        cursor.close();
                        statement.J();
                    }
                }
                finally {
                    database.l();
                }
            }
        }
    }

    // The list query keeps its statement until this task is collected
    @Override
    public final void finalize() throws Throwable {
        switch (this.queryType) {
            default: {
                super.finalize();
                break;
            }
            case 1: {
                this.statement.J();
                break;
            }
        }
    }
}
