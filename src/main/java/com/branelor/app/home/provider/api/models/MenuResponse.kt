/*
 * Gson model of one menu entry: an id, a name, three meal texts and several date parts.
 */
package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so they can be changed after parsing, and each stays null when its key is
 * missing.
 */
@Keep
data class MenuResponse(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("breakfast")
    var breakfast: String? = null,
    @SerializedName("lunch")
    var lunch: String? = null,
    @SerializedName("dinner")
    var dinner: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("month")
    var month: String? = null,
    @SerializedName("dayOfWeek")
    var dayOfWeek: String? = null,
    @SerializedName("dayOfMonth")
    var dayOfMonth: String? = null
)
