/*
 * Implements the chat message store on a Room database. Its suspend-style methods hand Callables
 * or query tasks to CoroutinesRoom, so reads and writes run on Room's executor and finish through
 * the continuation. Each write opens its own begin/setSuccessful/end transaction. Update and
 * delete SQL comes from MessageUpdateQuery holders built once in the constructor and reused
 * through acquire and release. The three fill methods take a map keyed by user or thread id and
 * load the related participant or read-receipt rows in chunks, writing the results into that same
 * map. getActiveMessagesByThreadId returns a Flow that re-runs when messages, participants or
 * receipts change.
 */
package app.chat.dao;

import androidx.room.util.DBUtil;
import app.chat.model2.ChatJsonParser;
import app.chat.model2.ParticipantEntity;
import app.chat.model2.ReadReceiptEntity;
import app.database.queries.ParticipantUpdateStatement;
import app.json.StringListJsonConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.branelor.chat.provider.repository.local.MessagesListDB;

import java.util.ArrayList;
import java.util.TreeMap;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

import androidx.collection.ArrayMap;
import java.util.Set;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.room.util.StringUtil;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.chat.model2.MessageEntity;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Every statement holder is created in the constructor against the one database passed in, and all
 * methods of an instance share those holders.
 */
public final class ChatDao implements MessagesThreadDao {
    /**
     * Serves both as the target for CoroutinesRoom and as the object the write callables use to
     * open and close their transactions.
     */
    public final RoomDatabase database;
    public final ParticipantUpdateStatement participantUpdateAdapter;
    public final MessageUpdateQuery deleteMessageQuery;
    public final MessageUpdateQuery flagMessageQuery;
    public final MessageEntityInsert messageInsertAdapter;
    public final MessageEntityInsert participantInsertAdapter;
    public final MessageUpdateQuery readAtQuery;
    public final MessageUpdateQuery deleteByDeliveryIdQuery;
    public final MessageEntityInsert receiptInsertAdapter;
    public final MessageEntityInsert threadInsertAdapter;
    public final ChatJsonParser participantCache = new ChatJsonParser();
    public final StringListJsonConverter messageCache = new StringListJsonConverter();

    /**
     * The int given to each helper selects the statement it holds. For MessageUpdateQuery, 0
     * deletes status '3' rows of a thread and 1 sets flagged by backendId. Type 2 falls to the
     * default branch, which updates chats.last_message_read_at, and 3 deletes by message_id.
     */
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
        this.deleteByDeliveryIdQuery = new MessageUpdateQuery(messagesListDB, 3);
    }

    /**
     * Fills participantsByUser in place. Each key is a userId, and its value becomes the
     * ParticipantEntity read for that userId; the old values are never read.
     */
    public final void fillParticipants(ArrayMap participantsByUser) {
        Set keySet = participantsByUser.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (participantsByUser.size() > 999) {
            // Each chunk starts with null values and is copied back whole, so in this path any key
            // that has no matching row ends up mapped to null.
            ArrayMap batch = new ArrayMap(999);
            int total = participantsByUser.size();
            int position = 0;
            int batchCount = 0;
            while (position < total) {
                batch.put((String) participantsByUser.keyAt(position), null);
                position++;
                batchCount++;
                if (batchCount == 999) {
                    // The recursive call sees at most 999 keys, so it takes the single-query path.
                    // putAll then copies that chunk's results into the caller's map.
                    fillParticipants(batch);
                    participantsByUser.putAll((java.util.Map) batch);
                    batch = new ArrayMap(999);
                    batchCount = 0;
                }
            }
            // Flushes the last partial chunk. With exactly 1,998 keys batchCount is 0 here, so no
            // extra query runs.
            if (batchCount > 0) {
                fillParticipants(batch);
                participantsByUser.putAll((java.util.Map) batch);
            }
            return;
        }
        // The row reads below use positions 0 to 9, which follow this SELECT list rather than a
        // lookup by name.
        StringBuilder queryBuilder = new StringBuilder("SELECT `userId`,`threadId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards`,`translateMessages` FROM `ParticipantEntity` WHERE `userId` IN (");
        int size = keySet.size();
        StringUtil.appendPlaceholders(queryBuilder, size);
        queryBuilder.append(")");
        String sql = queryBuilder.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, size + 0);
        // Bind indexes start at 1 and follow the key set's iteration order, matching the
        // placeholders appended above. A null key binds SQL NULL, which never matches inside IN.
        int argIndex = 1;
        for (String key : (Iterable<String>) keySet) {
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int userIdColumn = CursorUtil.getColumnIndex(cursor, "userId");
            // If the result has no userId column, nothing is filled. The finally block still
            // closes the cursor on this early return.
            if (userIdColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(userIdColumn)) {
                    String userIdKey = cursor.getString(userIdColumn);
                    // Rows whose userId is not in the map are skipped. If several rows share one
                    // userId, the last row read replaces the earlier ones.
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
                        // translateMessages is stored as an integer, so any non-zero value becomes
                        // true.
                        participantsByUser.put(userIdKey, new ParticipantEntity(userId, threadId, participantId, firstName, lastName, email, avatarUrl, type, wards, cursor.getInt(9) != 0));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends each thread's participants, joined through ParticipantChatThreadCrossRef, to the
     * ArrayList stored under that chatThreadId. Lists are never cleared, so a second call on the
     * same map adds the same entries again.
     */
    public final void fillThreadParticipants(ArrayMap participantsByThread) {
        Set keySet = participantsByThread.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (participantsByThread.size() > 999) {
            ArrayMap batch = new ArrayMap(999);
            int total = participantsByThread.size();
            int position = 0;
            int batchCount = 0;
            while (position < total) {
                // Chunks carry the caller's own ArrayList references. Rows appended by the
                // recursive call therefore land directly in the caller's lists, and no copy-back
                // is needed.
                batch.put((String) participantsByThread.keyAt(position), (ArrayList) participantsByThread.valueAt(position));
                position++;
                batchCount++;
                if (batchCount == 999) {
                    fillThreadParticipants(batch);
                    batch = new ArrayMap(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                fillThreadParticipants(batch);
            }
            return;
        }
        // Participant columns sit at positions 0 to 9, and the junction's chatThreadId at 10
        // routes each row to its list. A participant linked to two requested threads is added to
        // both lists.
        StringBuilder queryBuilder = new StringBuilder("SELECT `ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`threadId` AS `threadId`,`ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`wards` AS `wards`,`ParticipantEntity`.`translateMessages` AS `translateMessages`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (");
        int size = keySet.size();
        StringUtil.appendPlaceholders(queryBuilder, size);
        queryBuilder.append(")");
        String sql = queryBuilder.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, size + 0);
        int argIndex = 1;
        for (String key : (Iterable<String>) keySet) {
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 10 holds the junction's chatThreadId.
                String chatThreadId = cursor.getString(10);
                ArrayList participants = (ArrayList) participantsByThread.getOrDefault(chatThreadId, null);
                // Rows for threads that are absent from the map, or mapped to null, are dropped.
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

    /**
     * Appends ReadReceiptEntity rows to the list stored under their thread_id. Like
     * fillThreadParticipants, it splits more than 999 keys into chunks and changes the caller's
     * lists directly.
     */
    public final void fillReadReceipts(ArrayMap receiptsByThread) {
        Set keySet = receiptsByThread.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (receiptsByThread.size() > 999) {
            ArrayMap batch = new ArrayMap(999);
            int total = receiptsByThread.size();
            int position = 0;
            int batchCount = 0;
            while (position < total) {
                batch.put((String) receiptsByThread.keyAt(position), (ArrayList) receiptsByThread.valueAt(position));
                position++;
                batchCount++;
                if (batchCount == 999) {
                    fillReadReceipts(batch);
                    batch = new ArrayMap(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                fillReadReceipts(batch);
            }
            return;
        }
        StringBuilder queryBuilder = new StringBuilder("SELECT `thread_id`,`message_id`,`user_id`,`read_at_timestamp` FROM `ReadReceiptEntity` WHERE `thread_id` IN (");
        int size = keySet.size();
        StringUtil.appendPlaceholders(queryBuilder, size);
        queryBuilder.append(")");
        String sql = queryBuilder.toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, size + 0);
        int argIndex = 1;
        for (String key : (Iterable<String>) keySet) {
            if (key == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int threadIdColumn = CursorUtil.getColumnIndex(cursor, "thread_id");
            // If the result has no thread_id column, no receipts are added. The finally block
            // still closes the cursor.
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
                        // Positions 0 to 3 follow the SELECT list, and the timestamp is read as a
                        // long.
                        receipts.add(new ReadReceiptEntity(threadId, messageId, userId, cursor.getLong(3)));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object findMessage(String messageId, Continuation continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE message_id = ? ", 1);
        if (messageId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, messageId);
        }
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new ChatQueryTask(this, statement, 0), continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getActiveMessagesByThreadId(String threadId) {
        // Orders messages newest first. The statement is bound once here and handed to the task
        // that each Flow emission runs.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE chat_thread_id = ? ORDER BY created_at DESC", 1);
        if (threadId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, threadId);
        }
        // Room re-runs the task whenever any of the three listed tables is invalidated. A change
        // to a participant or a receipt therefore also produces a new emission, not only a change
        // to a message.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"ParticipantEntity", "ReadReceiptEntity", "MessageEntity"}, new ChatQueryTask(this, statement, 1));
    }

    @Override
    public final ParticipantEntity findParticipant(String userIdArg) {
        ParticipantEntity participantEntity;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ParticipantEntity WHERE userId == ?", 1);
        if (userIdArg == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userIdArg);
        }
        // Room throws here on the main thread unless the database allows main-thread queries, so
        // callers must already be on a background thread.
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Unlike the fill methods, this looks columns up by name, and a missing column throws
            // instead of returning early.
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int threadIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
            int participantIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "participantId");
            int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
            int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int avatarUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int wardsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wards");
            int translateMessagesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "translateMessages");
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
            // Releasing hands the query object back to Room's shared pool, so it must not be used
            // after this.
            statement.release();
        }
    }

    @Override
    public final Object insertMessageEntity(MessageEntity message, Continuation continuation) {
        // Runs SingleInsertTask with selector 1 inside a transaction on Room's executor. The
        // continuation resumes once the task finishes.
        return CoroutinesRoom.execute(this.database, true, new SingleInsertTask(this, message, 1), continuation);
    }

    @Override
    public final Object insertMessages(List messages, Continuation continuation) {
        // The list is copied when the call is made, so later changes by the caller do not alter
        // what is inserted.
        return CoroutinesRoom.execute(this.database, true, new ListInsertTask(this, new ArrayList(messages), 0), continuation);
    }

    @Override
    public final Object insertParticipants(List participants, Continuation continuation) {
        // Takes the same path as insertMessages, but runs ListInsertTask with selector 1 over the
        // copied participant list.
        return CoroutinesRoom.execute(this.database, true, new ListInsertTask(this, new ArrayList(participants), 1), continuation);
    }

    @Override
    public final Object insertParticipant(final ParticipantEntity participant, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The transaction is committed only if insert returns. An exception skips
                // setTransactionSuccessful, so endTransaction rolls it back.
                database.beginTransaction();
                try {
                    threadInsertAdapter.insert(participant);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertReceipt(final ReadReceiptEntity receipt, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The receipt is committed only if insert returns normally; otherwise
                // endTransaction rolls it back.
                database.beginTransaction();
                try {
                    receiptInsertAdapter.insert(receipt);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object flagMessage(final String backendId, final boolean flagged, Continuation continuation) {
        // Sets flagged to 1 or 0 on every row whose backendId matches, using the type-1 statement.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired and bound before the transaction opens. The
                // outer finally releases it even if the update throws, so the holder is never left
                // checked out.
                SupportSQLiteStatement statement = flagMessageQuery.acquire();
                statement.bindLong(1, flagged ? 1L : 0L);
                if (backendId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, backendId);
                }
                try {
                    database.beginTransaction();
                    try {
                        // The count of affected rows is discarded, so matching no row is not an
                        // error.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    flagMessageQuery.release(statement);
                }
            }
        }, continuation);
    }

    /** Removes the stored message of this delivery id (a message whose sending failed, deleted from its sheet). */
    @Override
    public final Object deleteMessage(final String deliveryId, Continuation continuation) {
        // The id is matched against message_id by the type-3 statement. It is bound with no null
        // branch, so deliveryId must be non-null.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = deleteByDeliveryIdQuery.acquire();
                statement.bindString(1, deliveryId);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByDeliveryIdQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateLastMessageReadAt(final long lastMessageReadAt, final String threadId, Continuation continuation) {
        // Writes lastMessageReadAt into chats.last_message_read_at for the row whose chatThreadId
        // matches. It uses the type-2 statement, which falls to the default SQL, and binds
        // parameter 1 and then parameter 2 in that SQL's placeholder order.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = readAtQuery.acquire();
                statement.bindLong(1, lastMessageReadAt);
                if (threadId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, threadId);
                }
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    readAtQuery.release(statement);
                }
            }
        }, continuation);
    }
}
