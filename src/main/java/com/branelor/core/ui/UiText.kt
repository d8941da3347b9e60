package com.branelor.core.ui

import android.content.Context
import androidx.annotation.StringRes

/** A text a screen shows: one the app has as it is, or one of its string resources. */
sealed class UiText {
    data class DynamicString(val value: String) : UiText()

    data class StringResource(@StringRes val resId: Int) : UiText()

    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
        is StringResource -> context.getString(resId)
    }
}
