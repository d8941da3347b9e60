package app.core

import android.content.Context
import android.content.SharedPreferences

/** The app's plain (unencrypted) preferences: UI flags and counters such as the rooms view or dialog counts. */
class SharedPreferencesManager(
    context: Context,
) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
