/*
 * Reads and writes the device table for FilterDao callers as suspend functions run through Room's
 * coroutine executor. Both write adapters share bindDevice, so their first seven placeholders take
 * the same column order. Insert, insertDevice and updateDevice all go through write, which only
 * picks the adapter. getDevice returns the first row mapped to a NotificationDeviceEntity, or null
 * when the table is empty.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notifications.model.NotificationDeviceEntity;

import com.branelor.db.BlackHatDb;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Generated-style implementation of {@link FilterDao} over the device table (this device's notification record).
 */
public final class DeviceDao extends FilterDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NotificationDeviceEntity> deviceInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<NotificationDeviceEntity> deviceUpdateAdapter;

    public DeviceDao(BlackHatDb blackHatDb) {
        this.database = blackHatDb;
        this.deviceInsertAdapter = new EntityInsertionAdapter<NotificationDeviceEntity>(blackHatDb) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: inserting a device whose id already has a row replaces that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `device` (`id`,`device_id`,`receive_notifications`,`phone_uuid`,`sku`,`fcm_token`,`sync_server`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationDeviceEntity entity) {
                bindDevice(statement, entity);
            }
        };
        this.deviceUpdateAdapter = new EntityDeletionOrUpdateAdapter<NotificationDeviceEntity>(blackHatDb) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT, matched by id. The WHERE placeholder is the eighth, bound after
                // the seven columns. A device with no matching row updates nothing and raises no
                // error.
                return "UPDATE OR ABORT `device` SET `id` = ?,`device_id` = ?,`receive_notifications` = ?,`phone_uuid` = ?,`sku` = ?,`fcm_token` = ?,`sync_server` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationDeviceEntity entity) {
                bindDevice(statement, entity);
                // Position 8 is the WHERE id and repeats the id from position 1, so the update
                // never changes a row's id.
                statement.bindLong(8, entity.getId());
            }
        };
    }

    /**
     * Binds the seven columns in query order. Booleans go in as 1 or 0, and phone UUID and SKU as
     * NULL when absent; the FCM token has no null branch. For example, receiveNotifications true
     * and syncWithServer false bind 1 at position 3 and 0 at position 7.
     */
    static void bindDevice(SupportSQLiteStatement statement, NotificationDeviceEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceId());
        statement.bindLong(3, entity.getReceiveNotifications() ? 1L : 0L);
        if (entity.getPhoneUUID() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getPhoneUUID());
        }
        if (entity.getSku() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getSku());
        }
        statement.bindString(6, entity.getFcmToken());
        statement.bindLong(7, entity.getSyncWithServer() ? 1L : 0L);
    }

    private Object write(final NotificationDeviceEntity device, final boolean update, Continuation continuation) {
        // The true flag makes Room run the callable on its transaction executor. The explicit
        // begin and end inside the callable keep the single write atomic.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    if (update) {
                        deviceUpdateAdapter.handle(device);
                    } else {
                        deviceInsertAdapter.insert(device);
                    }
                    // Marked successful only after the adapter returns, so an exception from the
                    // insert or update ends the transaction without committing.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getDevice(Continuation<? super NotificationDeviceEntity> continuation) {
        // LIMIT 1 with no ORDER BY: when several rows exist, SQLite decides which one comes back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM device LIMIT 1", 0);
        // Not run in a transaction. The CancellationSignal lets cancelling the coroutine cancel
        // the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<NotificationDeviceEntity>() {
            @Override
            public NotificationDeviceEntity call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Indexes are looked up by name before the cursor moves, so a missing column
                    // throws even when the table is empty.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
                    int notificationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receive_notifications");
                    int phoneUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_uuid");
                    int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fcm_token");
                    int syncServerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_server");
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    String phoneUuid = cursor.isNull(phoneUuidIndex) ? null : cursor.getString(phoneUuidIndex);
                    String sku = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                    // A NULL FCM token reads back as an empty string, while NULL phone UUID and
                    // SKU stay null.
                    String fcmToken = cursor.isNull(fcmTokenIndex) ? "" : cursor.getString(fcmTokenIndex);
                    // Stored integers map back to booleans by being nonzero: 1 gives true and 0
                    // gives false.
                    return new NotificationDeviceEntity(cursor.getLong(idIndex), cursor.getLong(deviceIdIndex),
                            cursor.getInt(notificationsIndex) != 0, phoneUuid, sku, fcmToken,
                            cursor.getInt(syncServerIndex) != 0);
                } finally {
                    // Runs on every path, including the null return and exceptions, so the cursor
                    // is closed and the pooled query released.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(NotificationDeviceEntity device, Continuation<? super Unit> continuation) {
        return write(device, false, continuation);
    }

    @Override
    public final Object insertDevice(NotificationDeviceEntity device, Continuation<? super Unit> continuation) {
        return write(device, false, continuation);
    }

    @Override
    public final Object updateDevice(NotificationDeviceEntity device, Continuation<? super Unit> continuation) {
        return write(device, true, continuation);
    }
}
