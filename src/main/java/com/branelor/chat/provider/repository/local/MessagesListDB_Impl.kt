/*
 * Concrete Room database: builds the SQLite open helper, registers six tables for change tracking,
 * declares no type converters or auto-migrations, and hands out lazily created DAOs. Room calls
 * createOpenHelper and createInvalidationTracker while initialising, and app code later calls the
 * DAO getters and clearAllTables. The three DAO fields are shared state, each filled at most once
 * under the database's own lock.
 */
package com.branelor.chat.provider.repository.local

import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.chat.dao.ChatDao
import app.chat.dao.ChatStatements
import app.chat.dao.ParticipantsLoader
import delegate.AuthTokenInterceptor
import java.util.Arrays
import java.util.Collections
import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

class MessagesListDB_Impl : MessagesListDB() {

    @Volatile
    @JvmField
    var _participantsLoaderInstance: ParticipantsLoader? = null

    @Volatile
    @JvmField
    var _chatDaoInstance: ChatDao? = null

    @Volatile
    @JvmField
    var _chatStatementsInstance: ChatStatements? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper serves as the SQLite open callback, given the configuration, an
        // AuthTokenInterceptor bound to this database, and two fixed strings.
        val _openCallback = RoomOpenHelper(
            config, AuthTokenInterceptor(this, 26, 1),
            "80056fd3013eab55c6c98c08695bae25",
            "ef5e05362e97e04f8edd00735c8fb7fa"
        )
        // In this Configuration constructor the two false arguments are useNoBackupDirectory and
        // allowDataLossOnRecovery, so neither option is enabled.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            _openCallback,
            false,
            false
        )
        // The factory comes from the configuration, so the helper implementation is chosen where
        // the database is built.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // No shadow tables and no views are declared, so changes are tracked only on the table
        // names listed below.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Writes to any of these six tables notify observers registered with the tracker. A table
        // left out here would never trigger a refresh.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "chats",
            "MessageEntity",
            "ParticipantChatThreadCrossRef",
            "ParticipantEntity",
            "ReadReceiptEntity",
            "remote_keys"
        )
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Each DAO maps to an empty list, so Room requires no type converter instances for any of
        // them.
        _typeConvertersMap[ParticipantsLoader::class.java] = Collections.emptyList()
        _typeConvertersMap[ChatDao::class.java] = Collections.emptyList()
        _typeConvertersMap[ChatStatements::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // Returns an empty set, so no auto-migration spec classes are required.
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Always empty, so Room applies no automatic migrations.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        Arrays.asList()

    override fun clearAllTables() {
        // Deleting and vacuuming block on disk I/O, so a call from the main thread fails this
        // assertion.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All DELETEs run in one transaction. If any of them throws, setTransactionSuccessful
            // is skipped and endTransaction rolls every table back.
            super.beginTransaction()
            // Table names from AuthTokenInterceptor.TABLES are backtick-quoted into the SQL, so
            // each must be a valid table identifier.
            for (table in AuthTokenInterceptor.TABLES) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The full checkpoint copies the write-ahead log into the main file. The cursor is
            // closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction. It is therefore skipped when an outer
            // transaction is still open, for example when clearAllTables was called within another
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /** What the generated open-helper delegate does on open: keep the database, start invalidation tracking, run the callbacks. */
    fun onDelegateOpen(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /**
     * Double-checked lazy creation: the unlocked read returns the cached DAO, and the re-check
     * inside synchronized(this) makes concurrent first callers share one instance.
     */
    override fun participantsLoader(): ParticipantsLoader {
        if (_participantsLoaderInstance != null) {
            return _participantsLoaderInstance!!
        }
        synchronized(this) {
            if (_participantsLoaderInstance == null) {
                _participantsLoaderInstance = ParticipantsLoader(this)
            }
            return _participantsLoaderInstance!!
        }
    }

    /**
     * Same double-checked pattern, giving one ChatDao per database instance.
     */
    override fun chatDao(): ChatDao {
        if (_chatDaoInstance != null) {
            return _chatDaoInstance!!
        }
        synchronized(this) {
            if (_chatDaoInstance == null) {
                _chatDaoInstance = ChatDao(this)
            }
            return _chatDaoInstance!!
        }
    }

    /**
     * Same double-checked pattern, giving one ChatStatements per database instance.
     */
    override fun chatStatements(): ChatStatements {
        if (_chatStatementsInstance != null) {
            return _chatStatementsInstance!!
        }
        synchronized(this) {
            if (_chatStatementsInstance == null) {
                _chatStatementsInstance = ChatStatements(this)
            }
            return _chatStatementsInstance!!
        }
    }
}
