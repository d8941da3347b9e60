/*
 * Declares a Room database with three DAO accessors, which BlackHatDb_Impl implements.
 */
package com.branelor.db

import app.data.dao.FilterDao
import app.data.dao.NotificationGroupsDao
import app.data.dao.SchoolDao
import androidx.room.RoomDatabase

abstract class BlackHatDb : RoomDatabase() {
    abstract fun notificationGroupDao(): NotificationGroupsDao
    abstract fun schoolDao(): SchoolDao
    abstract fun filterDao(): FilterDao
}
