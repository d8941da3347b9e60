/*
 * Gson model of per-school mobile settings.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can use the no-arg constructor, and missing keys keep
 * false, null or an empty string.
 */
@Keep
data class MobileDTO(

    @SerializedName("home_screen")
    val isHomeScreenEnabled: Boolean? = false,

    @SerializedName("combined_feed")
    val isCombineedFeedEnabled: Boolean? = null,

    @SerializedName("school_app_toggle_name")
    val appToggleName: String? = "",

    @SerializedName("school_app_button_text")
    val appButtonText: String? = "",
)
