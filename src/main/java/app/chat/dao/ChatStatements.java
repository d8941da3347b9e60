package app.chat.dao;

import app.database.queries.ChatAdapterStatement;
import app.database.queries.DeleteChatDataStatement;

import com.branelor.chat.provider.repository.local.MessagesListDB;

import androidx.room.RoomDatabase;

public final class ChatStatements {
    public final RoomDatabase database;
    public final ChatAdapterStatement chatAdapter;
    public final DeleteChatDataStatement threadAdapter;

    public ChatStatements(MessagesListDB messagesListDB) {
        this.database = messagesListDB;
        this.chatAdapter = new ChatAdapterStatement(this, messagesListDB, 7);
        this.threadAdapter = new DeleteChatDataStatement(this, messagesListDB, 2);
    }
}
