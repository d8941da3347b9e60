/*
 * Writes one MessageEntity inside a transaction. Kind 0 binds it to ChatDao's
 * participantUpdateAdapter and runs an update; any other kind binds it to participantInsertAdapter
 * and runs an insert. The update returns Unit and the insert returns the new row id as a Long.
 */
package app.chat.dao;

import app.chat.model2.MessageEntity;
import app.database.queries.ParticipantUpdateStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
public final class SingleInsertTask implements Callable<Object> {
    public final int kind;
    public final ChatDao owner;
    public final MessageEntity entity;

    public SingleInsertTask(ChatDao chatDao, MessageEntity messageEntity, int kind) {
        this.kind = kind;
        this.owner = chatDao;
        this.entity = messageEntity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                RoomDatabase database = this.owner.database;
                database.beginTransaction();
                try {
                    ParticipantUpdateStatement updateAdapter = owner.participantUpdateAdapter;
                    // The inner finally gives the statement back to the adapter even when binding
                    // or executing throws, before the outer finally ends the transaction.
                    SupportSQLiteStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, this.entity);
                        statement.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(statement);
                    }
                    // Reached only when the update succeeded; otherwise endTransaction rolls it
                    // back.
                    owner.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = this.owner.database;
                database.beginTransaction();
                try {
                    MessageEntityInsert insertAdapter = owner.participantInsertAdapter;
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    long rowId;
                    try {
                        insertAdapter.bind(statement, this.entity);
                        // executeInsert returns the SQLite row id of the new row, which is kept so
                        // it can be returned after the commit.
                        rowId = statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    owner.database.setTransactionSuccessful();
                    // Boxed so that both branches fit call's Object return type.
                    return Long.valueOf(rowId);
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
