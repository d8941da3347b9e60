package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class MenuResponse(
    @b_2("id")
    var id: Long? = null,
    @b_2("name")
    var name: String? = null,
    @b_2("breakfast")
    var breakfast: String? = null,
    @b_2("lunch")
    var lunch: String? = null,
    @b_2("dinner")
    var dinner: String? = null,
    @b_2("date")
    var date: String? = null,
    @b_2("month")
    var month: String? = null,
    @b_2("dayOfWeek")
    var dayOfWeek: String? = null,
    @b_2("dayOfMonth")
    var dayOfMonth: String? = null
)
