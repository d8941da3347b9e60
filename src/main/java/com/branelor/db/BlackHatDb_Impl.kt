package com.branelor.db

import c2.d_2
import c2.f_2
import app.data.dao.DeviceDao
import app.data.dao.FilterDao
import app.data.dao.NotificationGroupDao
import app.data.dao.NotificationGroupsDao
import app.data.dao.SchoolDao
import app.data.dao.SchoolsDao
import java.util.Arrays
import java.util.Collections
import schema.SchemaDelegate
import u1.k0_2
import u1.k_2
import u1.u_2
import core.actions.a_2

class BlackHatDb_Impl : BlackHatDb() {
    @JvmField
    @Volatile
    var _notificationGroupDao: NotificationGroupDao? = null

    @JvmField
    @Volatile
    var _schoolDao: SchoolsDao? = null

    @JvmField
    @Volatile
    var _filterDao: DeviceDao? = null

    override fun d(): u_2 {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return u_2(this, _shadowTablesMap, _viewTables, "NotificationGroupEntity", "schools", "section", "filters", "device")
    }

    override fun e(config: k_2): f_2 {
        val _openCallback = k0_2(
            config,
            SchemaDelegate(this, 7, 2),
            "d8560e30d6930bd69d36ad7b8f9a4891",
            "9160b233270b2c3161c9072795ea5b60"
        )
        val _sqliteConfig = d_2(config.a, config.b, _openCallback, false, false)
        return config.c.f(_sqliteConfig)
    }

    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        return Arrays.asList(*arrayOf<a_2>())
    }

    override fun h(): Set<*> {
        val _autoMigrationSpecsSet = HashSet<Class<*>>()
        return _autoMigrationSpecsSet
    }

    override fun i(): Map<*, *> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(NotificationGroupsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SchoolDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(FilterDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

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
