/*
 * Adapts Android SharedPreferences to PreferenceStore by passing boolean reads, with their
 * defaults, straight through.
 */
package app.preferences

import android.content.SharedPreferences

class SharedPreferenceStore(val preferences: SharedPreferences) : PreferenceStore {
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

}
