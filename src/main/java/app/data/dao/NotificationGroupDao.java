/*
 * Stores and reads notification groups in the NotificationGroupEntity table for the suspend DAO
 * contract it extends. Each public method passes a Callable to CoroutinesRoom.execute, which runs
 * it on Room's executors and resumes the continuation with the result. Reads go through queryAll
 * and readGroups, bulk writes through insertAll, and subscription changes through setChecked. The
 * three statements built in the constructor are shared by every call on this instance.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notifications.model.NotificationGroupEntity;

import com.branelor.db.BlackHatDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style implementation of {@link NotificationGroupsDao} over the NotificationGroupEntity table.
 */
public final class NotificationGroupDao extends NotificationGroupsDao {
    /**
     * Every statement and transaction in this class runs against this database, and the adapters
     * below are created over the same instance.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NotificationGroupEntity> groupInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<NotificationGroupEntity> groupDeleteAdapter;
    public final SharedSQLiteStatement setCheckedQuery;

    public NotificationGroupDao(BlackHatDb blackHatDb) {
        this.database = blackHatDb;
        // With INSERT OR REPLACE, a group whose id already exists replaces the stored row, so
        // saving the same list twice still leaves one row per id.
        this.groupInsertAdapter = new EntityInsertionAdapter<NotificationGroupEntity>(blackHatDb) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NotificationGroupEntity` (`id`,`name`,`isChecked`,`org_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationGroupEntity entity) {
                // Bind positions follow the column list: id, name, isChecked, org_id. A null name
                // is stored as SQL NULL, and the boolean becomes 1 or 0.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, entity.isChecked() ? 1L : 0L);
                statement.bindLong(4, entity.getOrgId());
            }
        };
        // Deletes match on id alone, so an id with no row deletes nothing.
        this.groupDeleteAdapter = new EntityDeletionOrUpdateAdapter<NotificationGroupEntity>(blackHatDb) {
            @Override
            public String createQuery() {
                return "DELETE FROM `NotificationGroupEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationGroupEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // The update is compiled once and lent out per call, so every caller must release it after
        // use.
        this.setCheckedQuery = new SharedSQLiteStatement(blackHatDb) {
            @Override
            public String createQuery() {
                return "UPDATE NotificationGroupEntity SET isChecked = ? WHERE id = ?";
            }
        };
    }

    /**
     * Looks up each column index by name once and throws if the result set lacks one. It then
     * builds one entity per row, reading a nonzero isChecked as true and keeping a NULL name as
     * null. An empty table gives an empty list.
     */
    private List<NotificationGroupEntity> readGroups(Cursor cursor) {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
        int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "org_id");
        ArrayList<NotificationGroupEntity> groups = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            boolean checked = cursor.getInt(checkedIndex) != 0;
            groups.add(new NotificationGroupEntity(id, name, checked, cursor.getLong(orgIdIndex)));
        }
        return groups;
    }

    private Object queryAll(Continuation<? super List<NotificationGroupEntity>> continuation) {
        // A fresh query is acquired for each call and released in the callable's finally block
        // after its single run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroupEntity", 0);
        // false means no transaction is opened, and the CancellationSignal lets the read stop if
        // the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<NotificationGroupEntity>>() {
            @Override
            public List<NotificationGroupEntity> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return readGroups(cursor);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    private Object insertAll(final List<NotificationGroupEntity> groups, Continuation continuation) {
        // The explicit transaction below makes the whole list land together, so a failure partway
        // leaves none of its rows written.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    groupInsertAdapter.insert(groups);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Both subscribe and unSubscribe come here. For example, subscribe(42) binds 1 and 42 and runs
     * UPDATE ... SET isChecked = 1 WHERE id = 42. An id with no row changes nothing.
     */
    private Object setChecked(final long groupId, final boolean checked, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = setCheckedQuery.acquire();
                statement.bindLong(1, checked ? 1L : 0L);
                statement.bindLong(2, groupId);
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
                    // The outer finally returns the shared statement even when the update throws,
                    // so the next call can reuse it.
                    setCheckedQuery.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Both this and getAllNotificationData return every stored group through the same query.
     */
    @Override
    public final Object getAll(Continuation<? super List<NotificationGroupEntity>> continuation) {
        return queryAll(continuation);
    }

    @Override
    public final Object getAllNotificationData(Continuation<? super List<NotificationGroupEntity>> continuation) {
        return queryAll(continuation);
    }

    /**
     * Both this and saveNotificationData upsert the list in one transaction.
     */
    @Override
    public final Object saveNotificationGroups(List<NotificationGroupEntity> groups, Continuation<? super Unit> continuation) {
        return insertAll(groups, continuation);
    }

    @Override
    public final Object saveNotificationData(List<NotificationGroupEntity> groups, Continuation<? super Unit> continuation) {
        return insertAll(groups, continuation);
    }

    @Override
    public final Object deleteNotificationData(final List<NotificationGroupEntity> groups, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Each listed entity is deleted by its id inside the one transaction, so on
                    // failure none of the listed rows are removed.
                    groupDeleteAdapter.handleMultiple(groups);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object subscribe(long groupId, Continuation<? super Unit> continuation) {
        return setChecked(groupId, true, continuation);
    }

    @Override
    public final Object unSubscribe(long groupId, Continuation<? super Unit> continuation) {
        return setChecked(groupId, false, continuation);
    }
}
