/*
 * Stores, reads and deletes per-thread paging keys (RemoteKeys rows in remote_keys) on the shared
 * Room database. Each write runs as a Callable under CoroutinesRoom inside its own transaction.
 * The read returns the single row for a thread, or null, and every result reaches the caller
 * through the continuation.
 */
package app.chat.dao;

import app.database.queries.ChatAdapterStatement;
import app.database.queries.DeleteChatDataStatement;

import com.branelor.chat.provider.repository.local.MessagesListDB;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.chat.RemoteKeys;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatStatements implements RemoteKeysDao {
    public final RoomDatabase database;
    public final ChatAdapterStatement chatAdapter;
    public final DeleteChatDataStatement threadAdapter;

    /**
     * The int passed to each helper selects the statement it holds. Inserts go through chatAdapter
     * and deletes through threadAdapter.
     */
    public ChatStatements(MessagesListDB messagesListDB) {
        this.database = messagesListDB;
        this.chatAdapter = new ChatAdapterStatement(this, messagesListDB, 7);
        this.threadAdapter = new DeleteChatDataStatement(this, messagesListDB, 2);
    }

    @Override
    public final Object insertRemoteKeys(final RemoteKeys remoteKeys, Continuation continuation) {
        // Commits only if chatAdapter.insert returns normally. An exception rolls the transaction
        // back when endTransaction runs.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    chatAdapter.insert(remoteKeys);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getRemoteKeys(String threadId, Continuation continuation) {
        // The statement is bound on the calling thread and released in the callable's finally, so
        // it goes back to Room's pool once the query has run, even if the read fails.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM remote_keys WHERE threadId = ?", 1);
        if (threadId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, threadId);
        }
        // Passing false runs this single read outside a transaction. The CancellationSignal lets
        // Room cancel the query along with the coroutine.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<RemoteKeys>() {
            @Override
            public RemoteKeys call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int threadIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                    int nextKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nextKey");
                    int previousKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "previousKey");
                    RemoteKeys remoteKeys = null;
                    // Only the first row is read, and null is returned when the thread has no
                    // stored keys.
                    if (cursor.moveToFirst()) {
                        String keysThreadId = cursor.isNull(threadIdColumn) ? null : cursor.getString(threadIdColumn);
                        String nextKey = cursor.isNull(nextKeyColumn) ? null : cursor.getString(nextKeyColumn);
                        String previousKey = cursor.isNull(previousKeyColumn) ? null : cursor.getString(previousKeyColumn);
                        remoteKeys = new RemoteKeys(keysThreadId, nextKey, previousKey);
                    }
                    return remoteKeys;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteRemoteKeys(final String threadId, Continuation continuation) {
        // Binds threadId, or NULL when it is null, into threadAdapter's statement and runs it in a
        // transaction. The outer finally releases the statement even when execution fails.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = threadAdapter.acquire();
                if (threadId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, threadId);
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
                    threadAdapter.release(statement);
                }
            }
        }, continuation);
    }
}
