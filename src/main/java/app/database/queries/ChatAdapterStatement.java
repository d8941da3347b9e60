/*
 * Writes a chat thread's paging keys into remote_keys, one row per threadId. With INSERT OR
 * REPLACE, a second write for the same thread replaces its keys.
 */
package app.database.queries;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.RemoteKeys;
import app.chat.dao.ChatStatements;

/** Stores the paging keys of a chat thread's messages. */
public final class ChatAdapterStatement extends EntityInsertionAdapter<Object> {
    public final ChatStatements owner;
    public final int variant;

    public ChatAdapterStatement(ChatStatements owner, RoomDatabase database, int variant) {
        super(database);
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `remote_keys` (`threadId`,`nextKey`,`previousKey`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Each value must be a RemoteKeys or the cast fails. The thread id is bound as a string,
        // and a null next or previous key is stored as SQL NULL.
        RemoteKeys keys = (RemoteKeys) value;
        statement.bindString(1, keys.getThreadId());
        if (keys.getNextKey() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, keys.getNextKey());
        }
        if (keys.getPreviousKey() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, keys.getPreviousKey());
        }
    }
}
