package com.branelor.core.ui

import androidx.annotation.StringRes

/** Loading / error state of a materials screen, with the message (string resource) it shows. */
data class ViewState(
    val isLoading: Boolean = false,
    @StringRes val label: Int = 0,
    val isError: Boolean = false,
)
