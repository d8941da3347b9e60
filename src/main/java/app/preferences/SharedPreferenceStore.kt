package app.preferences

import android.content.SharedPreferences

internal class SharedPreferenceStore(private val preferences: SharedPreferences) : PreferenceStore {

}
