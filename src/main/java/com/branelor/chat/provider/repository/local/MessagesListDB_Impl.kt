package com.branelor.chat.provider.repository.local

import c2.d_2
import c2.f_2
import app.chat.dao.ChatDao
import app.chat.dao.ChatStatements
import app.chat.dao.ParticipantsLoader
import delegate.AuthTokenInterceptor
import java.util.Arrays
import java.util.Collections
import u1.k0_2
import u1.k_2
import u1.u_2
import core.actions.a_2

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

    override fun e(config: k_2): f_2 {
        val _openCallback = k0_2(
            config, AuthTokenInterceptor(this, 26, 1),
            "80056fd3013eab55c6c98c08695bae25",
            "ef5e05362e97e04f8edd00735c8fb7fa"
        )
        val _sqliteConfig = d_2(
            config.a,
            config.b,
            _openCallback,
            false,
            false
        )
        return config.c.f(_sqliteConfig)
    }

    override fun d(): u_2 {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return u_2(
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

    override fun i(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[ParticipantsLoader::class.java] = Collections.emptyList()
        _typeConvertersMap[ChatDao::class.java] = Collections.emptyList()
        _typeConvertersMap[ChatStatements::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    override fun h(): Set<Class<*>> {
        val _autoMigrationSpecsSet = HashSet<Class<*>>()
        return _autoMigrationSpecsSet
    }

    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<a_2> =
        Arrays.asList()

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
