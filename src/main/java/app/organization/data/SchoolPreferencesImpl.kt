package app.organization.data

import android.content.SharedPreferences
import app.data.keyvalue.KeyValueDataSource

/** The schools' key-value settings on the app's (encrypted) shared preferences. */
class SchoolPreferencesImpl(override val preferences: SharedPreferences) : KeyValueDataSource
