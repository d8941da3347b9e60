/*
 * One activity-result callback class serves two result handlers, picked by kind; each can hide the
 * permission banner but never shows it.
 */
package app.streams.ui

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import app.ui.areNotificationChannelsEnabled
import com.branelor.rooms.streams.ui.StreamsFragment

class StreamsResultCallback(
    private val kind: Int, // which result handler to run
    private val owner: StreamsFragment
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Boolean grant result; false leaves the banner as it is.
                val isGranted = result as Boolean
                if (isGranted) {
                    owner.binding.permissionView.visibility = View.GONE
                }
            }

            else -> {
                // Other kinds ignore the result and hide the banner only if notification channels
                // are enabled, checked through the application context.
                if (NotificationManagerCompat.from(owner.requireActivity().applicationContext).areNotificationChannelsEnabled()
                ) {
                    owner.binding.permissionView.visibility = View.GONE
                }
            }
        }
    }
}
