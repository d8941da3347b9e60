/*
 * Opens notification access as a no-argument callback. On Android 13 and later it requests the
 * given runtime permission through the fragment's permission launcher. Older versions instead get
 * an intent for the system app-notification settings screen, started through the fragment's
 * settings launcher.
 */
package app.flow

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.branelor.media.settings.ui.NotificationsSettingsFragment

class NotificationSettingsLauncher(
    private val fragment: NotificationsSettingsFragment,
    private val permission: String,
    private val context: Int,
) : () -> Unit {

    private fun launchNotificationSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.permissionLauncher.launch(permission)
        } else {
            val settingsIntent = Intent()
            // From Android 8 the package name goes in EXTRA_APP_PACKAGE. Below that, the literal
            // app_package and app_uid extras carry the package name and uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settingsIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                settingsIntent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    fragment.requireActivity().packageName
                )
            } else {
                settingsIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                settingsIntent.putExtra(
                    "app_package",
                    fragment.requireActivity().packageName
                )
                settingsIntent.putExtra(
                    "app_uid",
                    fragment.requireActivity().applicationInfo.uid
                )
            }
            fragment.settingsLauncher.launch(settingsIntent)
        }
    }

    override fun invoke() {
        launchNotificationSettings()
    }
}
