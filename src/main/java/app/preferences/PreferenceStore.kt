package app.preferences

/** A store of plain key-value settings. */
interface PreferenceStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
}
