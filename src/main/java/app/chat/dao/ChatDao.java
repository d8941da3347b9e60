package app.chat.dao;

import app.chat.model2.ChatJsonParser;
import app.chat.model2.ParticipantEntity;
import app.chat.model2.ReadReceiptEntity;
import app.athletics3.SharedUtils;
import app.database.queries.ParticipantUpdateStatement;
import app.json.StringListJsonConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.branelor.chat.provider.repository.local.MessagesListDB;

import java.util.ArrayList;
import java.util.TreeMap;

import binding.TextBindingAdapter;

import collection.IndexedMap;
import collection.MapKeySet;

import storage.ChatRepository;
import storage.QuestionDisplayState;

import strings.StringBuilders;

import async.SuspendCallback;

import checks.CheckBindingAdapters;

public final class ChatDao {
    public final QuestionDisplayState database;
    public final ParticipantUpdateStatement participantUpdateAdapter;
    public final MessageUpdateQuery deleteMessageQuery;
    public final MessageUpdateQuery flagMessageQuery;
    public final MessageEntityInsert messageInsertAdapter;
    public final MessageEntityInsert participantInsertAdapter;
    public final MessageUpdateQuery readAtQuery;
    public final MessageEntityInsert receiptInsertAdapter;
    public final MessageEntityInsert threadInsertAdapter;
    public final ChatJsonParser participantCache = new ChatJsonParser();
    public final StringListJsonConverter messageCache = new StringListJsonConverter();

    public ChatDao(MessagesListDB messagesListDB) {
        this.database = messagesListDB;
        this.participantInsertAdapter = new MessageEntityInsert(this, messagesListDB, 0);
        this.messageInsertAdapter = new MessageEntityInsert(this, messagesListDB, 1);
        this.threadInsertAdapter = new MessageEntityInsert(this, messagesListDB, 2);
        this.receiptInsertAdapter = new MessageEntityInsert(this, messagesListDB, 3);
        this.participantUpdateAdapter = new ParticipantUpdateStatement(this, messagesListDB, 1);
        this.deleteMessageQuery = new MessageUpdateQuery(messagesListDB, 0);
        this.flagMessageQuery = new MessageUpdateQuery(messagesListDB, 1);
        this.readAtQuery = new MessageUpdateQuery(messagesListDB, 2);
    }

    public final void fillParticipants(IndexedMap participantsByUser) {
        MapKeySet keySet = (MapKeySet) participantsByUser.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (participantsByUser.entryCount > 999) {
            IndexedMap batch = new IndexedMap(999);
            int total = participantsByUser.entryCount;
            int position = 0;
            int batchCount = 0;
            while (position < total) {
                batch.put((String) participantsByUser.keyAt(position), null);
                position++;
                batchCount++;
                if (batchCount == 999) {
                    fillParticipants(batch);
                    participantsByUser.putAll(batch);
                    batch = new IndexedMap(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                fillParticipants(batch);
                participantsByUser.putAll(batch);
            }
            return;
        }
        StringBuilder queryBuilder = StringBuilders.newBuilder("SELECT `userId`,`threadId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards`,`translateMessages` FROM `ParticipantEntity` WHERE `userId` IN (");
        int size = keySet.size();
        CheckBindingAdapters.appendPlaceholders(size, queryBuilder);
        queryBuilder.append(")");
        String sql = queryBuilder.toString();
        TreeMap queryPool = ChatRepository.QUERY_POOL;
        ChatRepository statement = SharedUtils.acquireQuery(size + 0, sql);
        int argIndex = 1;
        for (String key : (Iterable<String>) keySet) {
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = com.bumptech.glide.c_2.R(this.database, statement, false);
        try {
            int userIdColumn = TextBindingAdapter.findColumnIndex(cursor, "userId");
            if (userIdColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(userIdColumn)) {
                    String userIdKey = cursor.getString(userIdColumn);
                    if (participantsByUser.containsKey(userIdKey)) {
                        String userId = cursor.isNull(0) ? null : cursor.getString(0);
                        String threadId = cursor.isNull(1) ? null : cursor.getString(1);
                        String participantId = cursor.isNull(2) ? null : cursor.getString(2);
                        String firstName = cursor.isNull(3) ? null : cursor.getString(3);
                        String lastName = cursor.isNull(4) ? null : cursor.getString(4);
                        String email = cursor.isNull(5) ? null : cursor.getString(5);
                        String avatarUrl = cursor.isNull(6) ? null : cursor.getString(6);
                        String type = cursor.isNull(7) ? null : cursor.getString(7);
                        String wards = cursor.isNull(8) ? null : cursor.getString(8);
                        participantsByUser.put(userIdKey, new ParticipantEntity(userId, threadId, participantId, firstName, lastName, email, avatarUrl, type, wards, cursor.getInt(9) != 0));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    public final void fillThreadParticipants(IndexedMap participantsByThread) {
        MapKeySet keySet = (MapKeySet) participantsByThread.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (participantsByThread.entryCount > 999) {
            IndexedMap batch = new IndexedMap(999);
            int total = participantsByThread.entryCount;
            int position = 0;
            int batchCount = 0;
            while (position < total) {
                batch.put((String) participantsByThread.keyAt(position), (ArrayList) participantsByThread.valueAt(position));
                position++;
                batchCount++;
                if (batchCount == 999) {
                    fillThreadParticipants(batch);
                    batch = new IndexedMap(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                fillThreadParticipants(batch);
            }
            return;
        }
        StringBuilder queryBuilder = StringBuilders.newBuilder("SELECT `ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`threadId` AS `threadId`,`ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`wards` AS `wards`,`ParticipantEntity`.`translateMessages` AS `translateMessages`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (");
        int size = keySet.size();
        CheckBindingAdapters.appendPlaceholders(size, queryBuilder);
        queryBuilder.append(")");
        String sql = queryBuilder.toString();
        TreeMap queryPool = ChatRepository.QUERY_POOL;
        ChatRepository statement = SharedUtils.acquireQuery(size + 0, sql);
        int argIndex = 1;
        for (String key : (Iterable<String>) keySet) {
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = com.bumptech.glide.c_2.R(this.database, statement, false);
        try {
            while (cursor.moveToNext()) {
                // Column 10 holds the junction's chatThreadId.
                String chatThreadId = cursor.getString(10);
                ArrayList participants = (ArrayList) participantsByThread.getOrDefault(chatThreadId, null);
                if (participants != null) {
                    String userId = cursor.isNull(0) ? null : cursor.getString(0);
                    String threadId = cursor.isNull(1) ? null : cursor.getString(1);
                    String participantId = cursor.isNull(2) ? null : cursor.getString(2);
                    String firstName = cursor.isNull(3) ? null : cursor.getString(3);
                    String lastName = cursor.isNull(4) ? null : cursor.getString(4);
                    String email = cursor.isNull(5) ? null : cursor.getString(5);
                    String avatarUrl = cursor.isNull(6) ? null : cursor.getString(6);
                    String type = cursor.isNull(7) ? null : cursor.getString(7);
                    String wards = null;
                    if (!cursor.isNull(8)) {
                        wards = cursor.getString(8);
                    }
                    participants.add(new ParticipantEntity(userId, threadId, participantId, firstName, lastName, email, avatarUrl, type, wards, cursor.getInt(9) != 0));
                }
            }
        } finally {
            cursor.close();
        }
    }

    public final void fillReadReceipts(IndexedMap receiptsByThread) {
        MapKeySet keySet = (MapKeySet) receiptsByThread.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (receiptsByThread.entryCount > 999) {
            IndexedMap batch = new IndexedMap(999);
            int total = receiptsByThread.entryCount;
            int position = 0;
            int batchCount = 0;
            while (position < total) {
                batch.put((String) receiptsByThread.keyAt(position), (ArrayList) receiptsByThread.valueAt(position));
                position++;
                batchCount++;
                if (batchCount == 999) {
                    fillReadReceipts(batch);
                    batch = new IndexedMap(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                fillReadReceipts(batch);
            }
            return;
        }
        StringBuilder queryBuilder = StringBuilders.newBuilder("SELECT `thread_id`,`message_id`,`user_id`,`read_at_timestamp` FROM `ReadReceiptEntity` WHERE `thread_id` IN (");
        int size = keySet.size();
        CheckBindingAdapters.appendPlaceholders(size, queryBuilder);
        queryBuilder.append(")");
        String sql = queryBuilder.toString();
        TreeMap queryPool = ChatRepository.QUERY_POOL;
        ChatRepository statement = SharedUtils.acquireQuery(size + 0, sql);
        int argIndex = 1;
        for (String key : (Iterable<String>) keySet) {
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = com.bumptech.glide.c_2.R(this.database, statement, false);
        try {
            int threadIdColumn = TextBindingAdapter.findColumnIndex(cursor, "thread_id");
            if (threadIdColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(threadIdColumn)) {
                    String threadIdKey = cursor.getString(threadIdColumn);
                    ArrayList receipts = (ArrayList) receiptsByThread.getOrDefault(threadIdKey, null);
                    if (receipts != null) {
                        String threadId = cursor.isNull(0) ? null : cursor.getString(0);
                        String messageId = cursor.isNull(1) ? null : cursor.getString(1);
                        String userId = null;
                        if (!cursor.isNull(2)) {
                            userId = cursor.getString(2);
                        }
                        receipts.add(new ReadReceiptEntity(cursor.getLong(3), threadId, messageId, userId));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    public final Object findMessage(String messageId, SuspendCallback continuation) {
        TreeMap queryPool = ChatRepository.QUERY_POOL;
        ChatRepository statement = SharedUtils.acquireQuery(1, "SELECT * FROM MessageEntity WHERE message_id = ? ");
        if (messageId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, messageId);
        }
        return TextBindingAdapter.execute(this.database, true, new CancellationSignal(), new ObserveAlertsCallback(this, statement, 0), continuation);
    }

    public final ParticipantEntity findParticipant(String userIdArg) {
        ParticipantEntity participantEntity;
        TreeMap queryPool = ChatRepository.QUERY_POOL;
        ChatRepository statement = SharedUtils.acquireQuery(1, "SELECT * FROM ParticipantEntity WHERE userId == ?");
        if (userIdArg == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userIdArg);
        }
        this.database.assertNotMainThread();
        Cursor cursor = com.bumptech.glide.c_2.R(this.database, statement, false);
        try {
            int userIdColumn = TextBindingAdapter.requireColumnIndex(cursor, "userId");
            int threadIdColumn = TextBindingAdapter.requireColumnIndex(cursor, "threadId");
            int participantIdColumn = TextBindingAdapter.requireColumnIndex(cursor, "participantId");
            int firstNameColumn = TextBindingAdapter.requireColumnIndex(cursor, "first_name");
            int lastNameColumn = TextBindingAdapter.requireColumnIndex(cursor, "last_name");
            int emailColumn = TextBindingAdapter.requireColumnIndex(cursor, "email");
            int avatarUrlColumn = TextBindingAdapter.requireColumnIndex(cursor, "avatar_url");
            int typeColumn = TextBindingAdapter.requireColumnIndex(cursor, "type");
            int wardsColumn = TextBindingAdapter.requireColumnIndex(cursor, "wards");
            int translateMessagesColumn = TextBindingAdapter.requireColumnIndex(cursor, "translateMessages");
            participantEntity = null;
            if (cursor.moveToFirst()) {
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                String threadId = cursor.isNull(threadIdColumn) ? null : cursor.getString(threadIdColumn);
                String participantId = cursor.isNull(participantIdColumn) ? null : cursor.getString(participantIdColumn);
                String firstName = cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn);
                String lastName = cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn);
                String email = cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn);
                String avatarUrl = cursor.isNull(avatarUrlColumn) ? null : cursor.getString(avatarUrlColumn);
                String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                participantEntity = new ParticipantEntity(userId, threadId, participantId, firstName, lastName, email, avatarUrl, type, cursor.isNull(wardsColumn) ? null : cursor.getString(wardsColumn), cursor.getInt(translateMessagesColumn) != 0);
            }
            return participantEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
