package settings

import android.os.Bundle
import androidx.navigation.NavArgs

/** The time-zone list's argument: the user's time zone when the list opens (action_notificationsFragment_to_timezoneListFragment). */
data class TimezoneListFragmentArgs(val timeZone: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("timeZone", timeZone) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimezoneListFragmentArgs = TimezoneListFragmentArgs(bundle.getString("timeZone").orEmpty())
    }
}
