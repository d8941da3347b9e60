/*
 * Implements BlackHatDb by hand in the shape of a Room-generated database. It creates each DAO
 * lazily and caches it, builds the SQLite open helper around a RoomOpenHelper, and reports that
 * there are no auto-migrations. The invalidation tracker watches five tables. The three DAO
 * accessors share one lock, which is this instance. clearAllTables empties the tables named in
 * AuthTokenInterceptor.BLACKHAT_TABLES and must be called off the main thread.
 */
package com.branelor.db

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.dao.DeviceDao
import app.data.dao.FilterDao
import app.data.dao.NotificationGroupDao
import app.data.dao.NotificationGroupsDao
import app.data.dao.SchoolDao
import app.data.dao.SchoolsDao
import java.util.Arrays
import java.util.Collections
import delegate.AuthTokenInterceptor
import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec

class BlackHatDb_Impl : BlackHatDb() {
    /**
     * Cached DAO instance. It is volatile so the unlocked read in the accessor sees an instance
     * fully published by another thread.
     */
    @JvmField
    @Volatile
    var _notificationGroupDao: NotificationGroupDao? = null

    @JvmField
    @Volatile
    var _schoolDao: SchoolsDao? = null

    @JvmField
    @Volatile
    var _filterDao: DeviceDao? = null

    /**
     * There are no shadow tables or views, so only the five named tables are tracked for change
     * notifications.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationGroupEntity", "schools", "section", "filters", "device")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Room compares the schema hash stored in the database with these two hash strings when it
        // opens, and calls the delegate for creation, validation and migration.
        val _openCallback = RoomOpenHelper(
            config,
            AuthTokenInterceptor(this, 7, 2),
            "d8560e30d6930bd69d36ad7b8f9a4891",
            "9160b233270b2c3161c9072795ea5b60"
        )
        // Both trailing flags are off, so the database uses the normal database directory and data
        // loss on recovery is not allowed.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * The array is empty, so no auto-migrations run and every schema change depends on the open
     * delegate.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList(*arrayOf<Migration>())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Each DAO class maps to an empty list, which declares that none of them needs a type
     * converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(NotificationGroupsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SchoolDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(FilterDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Deleting rows can block, so Room's assertion throws when this is called on the main thread.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Every DELETE runs inside one transaction. If any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back all the deletes.
            for (table in AuthTokenInterceptor.BLACKHAT_TABLES) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint and VACUUM run in finally, after a rollback as well. VACUUM is
            // skipped while an outer transaction is still open, because SQLite refuses to VACUUM
            // inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /** What the generated open-helper delegate does on open: keep the database, start invalidation tracking, run the callbacks. */
    fun onDelegateOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        // Callbacks run after the tracker is set up, so they see a database whose invalidation
        // tracking is already on.
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /**
     * Double-checked creation: the fast path skips the lock once the instance exists, and the
     * second check under the lock keeps two racing threads from each creating a DAO.
     */
    override fun notificationGroupDao(): NotificationGroupsDao {
        if (_notificationGroupDao != null) {
            return _notificationGroupDao!!
        } else {
            synchronized(this) {
                if (_notificationGroupDao == null) {
                    _notificationGroupDao = NotificationGroupDao(this)
                }
                return _notificationGroupDao!!
            }
        }
    }

    override fun schoolDao(): SchoolDao {
        if (_schoolDao != null) {
            return _schoolDao!!
        } else {
            synchronized(this) {
                if (_schoolDao == null) {
                    _schoolDao = SchoolsDao(this)
                }
                return _schoolDao!!
            }
        }
    }

    override fun filterDao(): FilterDao {
        if (_filterDao != null) {
            return _filterDao!!
        } else {
            synchronized(this) {
                if (_filterDao == null) {
                    _filterDao = DeviceDao(this)
                }
                return _filterDao!!
            }
        }
    }
}
