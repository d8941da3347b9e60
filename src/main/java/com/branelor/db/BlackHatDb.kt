package com.branelor.db

import app.data.dao.DeviceQueryKt
import app.data.dao.NotificationGroupQueryKt
import app.data.dao.SchoolQueryKt
import u1.g0_2

abstract class BlackHatDb : g0_2() {
    abstract fun notificationGroupDao(): NotificationGroupQueryKt
    abstract fun schoolDao(): SchoolQueryKt
    abstract fun filterDao(): DeviceQueryKt
}
