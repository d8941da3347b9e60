/*
 * Runs a batch write of a list for SchoolsDao inside one database transaction. Mode 0 inserts the
 * list through the DAO's insertion adapter and returns the resulting id list; any other mode
 * deletes the list through its deletion adapter and returns Unit. The transaction is begun, marked
 * successful only after the adapter call returns, and ended in a finally block, so a throwing
 * adapter leaves the transaction unmarked.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class ListWriteCallable implements Callable {
    public final List items;
    public final int mode;

    public ListWriteCallable(SchoolsDao dao, List payload, int kind) {
        this.mode = kind;
        this.dao = dao;
        this.items = payload;
    }

    public final SchoolsDao dao;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                RoomDatabase database;
                database = dao.database;
                database.beginTransaction();
                try {
                    List inserted = dao.insertion.insertAndReturnIdsList(items);
                    database.setTransactionSuccessful();
                    return inserted;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database;
                database = dao.database;
                database.beginTransaction();
                try {
                    dao.deletion.handleMultiple(items);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
