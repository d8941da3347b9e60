/*
 * Inserts a list of rows through one of two ChatDao insert adapters inside a single transaction,
 * so the whole list is written or none of it is. Kind 0 uses participantInsertAdapter and any
 * other value uses messageInsertAdapter. call runs insertItems and returns Unit.
 */
package app.chat.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
public final class ListInsertTask implements Callable<Object> {
    public final int kind;
    public final ChatDao owner;
    public final List items;

    public ListInsertTask(ChatDao chatDao, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = chatDao;
        this.items = items;
    }

    /**
     * setTransactionSuccessful is reached only when insert returns normally. If insert throws,
     * endTransaction in the finally block rolls back every row of the list.
     */
    public final kotlin.Unit insertItems() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                RoomDatabase database = this.owner.database;
                database.beginTransaction();
                try {
                    owner.participantInsertAdapter.insert(this.items);
                    owner.database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = this.owner.database;
                database.beginTransaction();
                try {
                    owner.messageInsertAdapter.insert(this.items);
                    owner.database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    @Override
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                insertItems();
                return unit;
            default:
                insertItems();
                return unit;
        }
    }
}
