/*
 * Holds one color entry of a class, a code string and a nullable selected flag.
 */
package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Both fields default to null, so missing keys leave them null.
 */
@Keep
data class ClassInfoColorCode(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("selected")
    val selected: Boolean? = null
)
