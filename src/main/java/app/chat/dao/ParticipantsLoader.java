/*
 * Implements MessagesListDao over one Room database. It writes chat threads, participants and
 * their cross-reference rows through three ChatEntityInsert adapters. It also loads the
 * participants for a set of chat thread ids through a join on ParticipantChatThreadCrossRef.
 * ChatThreadCursorMapper calls loadParticipants between its two passes and uses converters to
 * parse list columns. Each insert method runs its writes in one transaction through
 * CoroutinesRoom.execute.
 */
package app.chat.dao;

import androidx.room.util.DBUtil;
import app.database.queries.DeleteChatDataStatement;
import app.json.StringListJsonConverter;

import android.database.Cursor;

import com.branelor.chat.provider.repository.local.MessagesListDB;

import java.util.ArrayList;
import java.util.TreeMap;

import androidx.collection.ArrayMap;
import app.chat.model2.ParticipantEntity;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import java.util.Set;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
public final class ParticipantsLoader implements MessagesListDao {
    /**
     * The three adapters share this loader and database and differ only in the mode number passed
     * to ChatEntityInsert: 0 here, 1 for participantDao and 2 for membershipDao.
     */
    public final ChatEntityInsert threadDao;
    public final StringListJsonConverter converters;
    public final RoomDatabase database;
    public final ChatEntityInsert participantDao;
    public final ChatEntityInsert membershipDao;

    public ParticipantsLoader(MessagesListDB messagesListDB) {
        this.converters = new StringListJsonConverter();
        this.database = messagesListDB;
        this.threadDao = new ChatEntityInsert(this, messagesListDB, 0);
        this.participantDao = new ChatEntityInsert(this, messagesListDB, 1);
        this.membershipDao = new ChatEntityInsert(this, messagesListDB, 2);
        // The statement object is created with this loader and database but is not kept in a
        // field.
        new DeleteChatDataStatement(this, messagesListDB, 1);
    }

    /**
     * Keys are chat thread ids and values are lists to append to. The lists are filled in place
     * and nothing is returned. An empty map returns before any query is made.
     */
    public final void loadParticipants(ArrayMap map) {
        Set keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // SQLite limits bound variables, so large maps are loaded in chunks of 999
        if (map.size() > 999) {
            // Each chunk holds the same list objects as the caller's map, so participants found
            // for a chunk land in the caller's lists. For 2500 keys this runs queries for 999, 999
            // and 502 ids. A chunk of exactly 999 keys does not split again, because the size test
            // is greater than 999.
            ArrayMap chunk = new ArrayMap(999);
            int count = map.size();
            int index = 0;
            int chunkSize = 0;
            while (index < count) {
                chunk.put((String) map.keyAt(index), (ArrayList) map.valueAt(index));
                index++;
                chunkSize++;
                if (chunkSize == 999) {
                    loadParticipants(chunk);
                    chunk = new ArrayMap(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) {
                loadParticipants(chunk);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`threadId` AS `threadId`,`ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`wards` AS `wards`,`ParticipantEntity`.`translateMessages` AS `translateMessages`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (");
        int size = keys.size();
        // Appends one comma-separated ? per key, so the IN list matches the number of values bound
        // below.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        String sql = builder.toString();
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, size + 0);
        int argIndex = 1;
        // Bind positions start at 1 and follow the key set's iteration order.
        for (String key : (Iterable<String>) keys) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 10 is the junction's chatThreadId, which picks the list the row joins;
                // rows whose thread id has no list are skipped. A participant in several requested
                // threads is added to each of those threads' lists.
                ArrayList arrayList = (ArrayList) map.getOrDefault(cursor.getString(10), null);
                if (arrayList != null) {
                    // Columns 0 to 9 follow the order of the SELECT list, so changing the query's
                    // column order means changing these indices too.
                    String userId = cursor.isNull(0) ? null : cursor.getString(0);
                    String threadId = cursor.isNull(1) ? null : cursor.getString(1);
                    String participantId = cursor.isNull(2) ? null : cursor.getString(2);
                    String firstName = cursor.isNull(3) ? null : cursor.getString(3);
                    String lastName = cursor.isNull(4) ? null : cursor.getString(4);
                    String email = cursor.isNull(5) ? null : cursor.getString(5);
                    String avatarUrl = cursor.isNull(6) ? null : cursor.getString(6);
                    String type = cursor.isNull(7) ? null : cursor.getString(7);
                    // translateMessages is stored as an integer; any non-zero value reads as true.
                    arrayList.add(new ParticipantEntity(userId, threadId, participantId, firstName, lastName, email, avatarUrl, type, cursor.isNull(8) ? null : cursor.getString(8), cursor.getInt(9) != 0));
                }
            }
        } finally {
            // The cursor is closed even when building an entity throws.
            cursor.close();
        }
    }

    @Override
    public final Object insertChatWithParticipants(final List chats, final List participants, Continuation continuation) {
        // CoroutinesRoom.execute with true runs the callable in a transaction and resumes
        // continuation with Unit. Chats are inserted before participants in the same transaction,
        // so a failure in either insert leaves neither written.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    threadDao.insert(chats);
                    // ChatEntityInsert's case 2 writes ParticipantEntity rows, case 1 the cross refs: the fields' names are the other way round
                    membershipDao.insert(participants);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertCrossRefs(final List crossRefs, Continuation continuation) {
        // Writes the cross-reference rows in their own transaction, through the adapter built with
        // mode 1.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    participantDao.insert(crossRefs);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
