/*
 * Updates the is_checked flag of one school row by id inside a transaction. Mode 0 uses the DAO's
 * mark-checked statement and any other mode uses the mark-unchecked one. call switches on mode,
 * but both branches run updateChecked, which switches again to pick the statement, so the result
 * is Unit either way.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class SetCheckedByIdCallable implements Callable {
    public final long id;
    public final int mode;

    public SetCheckedByIdCallable(SchoolsDao dao, long targetId, int kind) {
        this.mode = kind;
        this.dao = dao;
        this.id = targetId;
    }

    public final SchoolsDao dao;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                updateChecked();
                return kotlin.Unit.INSTANCE;
            default:
                updateChecked();
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Acquires the DAO's shared statement and binds the id to its single placeholder, then runs
     * the update in a transaction. In finally it ends the transaction before releasing the
     * statement, so the statement is handed back for later calls even when the update throws.
     */
    public final kotlin.Unit updateChecked() {
        androidx.room.SharedSQLiteStatement stmt;
        androidx.sqlite.db.SupportSQLiteStatement statement;
        kotlin.Unit out;
        kotlin.Unit unit;
        RoomDatabase database;
        out = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                // mark checked
                stmt = dao.markCheckedStatement;
                statement = stmt.acquire();
                statement.bindLong(1, id);
                database = dao.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    unit = out;
                } finally {
                    database.endTransaction();
                    stmt.release(statement);
                }
                break;
            default:
                // mark unchecked
                stmt = dao.markUncheckedStatement;
                statement = stmt.acquire();
                statement.bindLong(1, id);
                database = dao.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    unit = out;
                } finally {
                    database.endTransaction();
                    stmt.release(statement);
                }
                break;
        }
        return unit;
    }
}
