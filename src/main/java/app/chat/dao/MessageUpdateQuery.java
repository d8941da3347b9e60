/*
 * Holds one reusable SQL update or delete for the message store, chosen by the type given at
 * construction. SharedSQLiteStatement calls createQuery to compile it and lends the compiled
 * statement out through acquire and release.
 */
package app.chat.dao;

import com.branelor.chat.provider.repository.local.MessagesListDB;

public final class MessageUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public final int queryType;

    public MessageUpdateQuery(MessagesListDB database, int type) {
        super(database);
        this.queryType = type;
    }

    @Override
    public final String createQuery() {
        // Any type other than 0, 1 or 3 returns the chats read-at update, which is how type 2 gets
        // it. The status column is compared with the text '3'.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM MessageEntity WHERE chat_thread_id == ? and status == '3'";
            case 1:
                return "UPDATE MessageEntity SET flagged = ? WHERE backendId == ? ";
            case 3:
                return "DELETE FROM MessageEntity WHERE message_id == ?";
            default:
                return "UPDATE chats SET last_message_read_at = ? WHERE chatThreadId = ?";
        }
    }
}
