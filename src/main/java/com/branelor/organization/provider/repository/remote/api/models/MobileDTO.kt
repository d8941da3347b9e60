package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class MobileDTO(

    @b_2("home_screen")
    val isHomeScreenEnabled: Boolean? = false,

    @b_2("combined_feed")
    val isCombineedFeedEnabled: Boolean? = null,

    @b_2("school_app_toggle_name")
    val appToggleName: String? = "",

    @b_2("school_app_button_text")
    val appButtonText: String? = "",
)
