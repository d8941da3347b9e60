package app.data.keyvalue

import android.content.SharedPreferences

/** The plain key-value settings the schools' local source keeps beside its table. */
interface KeyValueDataSource {
    val preferences: SharedPreferences
}
