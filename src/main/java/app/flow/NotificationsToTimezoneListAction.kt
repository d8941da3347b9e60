/*
 * Navigation action from the notifications screen to the timezone list, passing the zone as the
 * timeZone string argument. Equality and hash depend only on timeZone.
 */
package app.flow

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

class NotificationsToTimezoneListAction(
    val timeZone: String,
) : NavDirections {

    override val actionId = R.id.action_notificationsFragment_to_timezoneListFragment

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("timeZone", timeZone)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsToTimezoneListAction) return false
        if (timeZone != other.timeZone) return false
        return true
    }

    override fun hashCode(): Int {
        // Because result starts at 0, the hash equals timeZone.hashCode().
        var result = 0
        result = 31 * result + timeZone.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionNotificationsFragmentToTimezoneListFragment(timeZone=" + timeZone + ")"
    }
}
