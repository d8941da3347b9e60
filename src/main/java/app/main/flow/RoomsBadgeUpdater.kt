/*
 * Pushes one enabled flag to three places: the shared menu model, the badge view's visibility
 * (GONE when off) and the notifications switch.
 */
package app.main.flow

import android.view.View
import com.branelor.app.main.activity.MainActivity

/**
 * 更新Rooms标记，设置通知开关和标记视图的可见性。
 */
class RoomsBadgeUpdater(private val activity: MainActivity) {

    suspend fun invoke(enabled: Boolean) {
        MainActivity.defaultIndex
        activity.sharedMenuViewModel.value.roomsBadgeEnabled.value = enabled
        activity.binding.velvoRioBadgeView.visibility =
            if (enabled) View.VISIBLE else View.GONE
        val switch = activity.binding.notificationsSwitch
        // The switch is rewritten and refreshed only when its checked state differs, so a repeated
        // value causes no extra refresh.
        if (enabled != switch.checked) {
            switch.checked = enabled
            switch.refresh()
        }
    }
}
