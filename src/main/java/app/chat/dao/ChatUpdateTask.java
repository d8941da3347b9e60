/*
 * Performs one write for a row id and a string value, chosen by an action type. Type 0 binds both
 * into the DAO's shared readAtQuery statement and runs it in a transaction. Any other type passes
 * them to a method reached through the target object.
 */
package app.chat.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import uo.l_2;
import uo.q_2;

public final class ChatUpdateTask implements Callable<Object> {
    public final int actionType;
    public final Object target;
    public final long rowId;
    public final String value;

    /**
     * Parameter order differs from field order: rowId comes before target.
     */
    public ChatUpdateTask(int actionType, long rowId, Object target, String value) {
        this.actionType = actionType;
        this.target = target;
        this.rowId = rowId;
        this.value = value;
    }

    @Override
    public final Object call() {
        final int actionType = this.actionType;
        final String value = this.value;
        final long rowId = this.rowId;
        final Object target = this.target;
        // target must match actionType, a ChatDao for 0 and an l_2 otherwise. A mismatch throws
        // ClassCastException at the cast.
        switch (actionType) {
            default: {
                final l_2 subscriber = (l_2)target;
                final q_2 handler = subscriber.m;
                // Only writes while the handler's flag is not set
                if (handler == null || !handler.e.get()) {
                    subscriber.i.b.m(value, rowId);
                }
                return null;
            }
            case 0: {
                final ChatDao chatDao = (ChatDao)target;
                final SharedSQLiteStatement readAtQuery = chatDao.readAtQuery;
                final SupportSQLiteStatement statement = readAtQuery.acquire();
                // Parameter 1 is the row id and parameter 2 the value, and a null value is bound
                // as SQL NULL.
                statement.bindLong(1, rowId);
                if (value == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, value);
                }
                final RoomDatabase database = chatDao.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    chatDao.database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                    // Returned to the shared holder even if the update throws, so a later acquire
                    // can reuse it.
                    readAtQuery.release(statement);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
