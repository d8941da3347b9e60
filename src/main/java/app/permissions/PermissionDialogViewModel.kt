package app.permissions

import app.core.EncryptedPrefs
import app.database.queries.FlowUtils

class PermissionDialogViewModel(private val preferences: EncryptedPrefs) {
    private val dialogShown = FlowUtils.createStateFlow<Boolean>(false)

    val dialogShownFlow = dialogShown

    /** The app's stored configuration, the preferences this repository reads. */
    val appConfig get() = preferences
    fun setPermissionDialogShown(dialog: String, shown: Boolean) {
        // The stored flag is always set, while the flow reflects the caller's value.
        preferences.setBoolean(dialog, true)
        dialogShown.value = shown
    }

    fun isPermissionGranted(permission: String): Boolean {
        return preferences.prefs.getBoolean(permission, false)
    }
}
