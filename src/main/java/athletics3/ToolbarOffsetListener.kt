/*
 * Closes the calendar panel once the app bar is fully collapsed, on either the athletics or the
 * events screen depending on kind. Pair(false, false) means closed without animation, matching the
 * (isOn, animate) pair that the athletics handler's calendar branch reads.
 */
package athletics3

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.branelor.core.ui.BaseFragmentVM
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.events.ui.EventsFragment
import com.google.android.material.appbar.AppBarLayout

class ToolbarOffsetListener(
    val viewModel: BaseFragmentVM<*>,
    val kind: Int
) : OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (kind == 0) {
            val athleticsFragment = viewModel as AthleticsFragment
            // Offsets run from 0 down to minus the scroll range, so with a range of 200 only an
            // offset of -200 triggers; repeated callbacks at full collapse set the same value
            // again.
            if (appBarLayout != null && Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
                athleticsFragment.viewModel.calendarState.setValue(
                    Pair(false, false)
                )
            }
        } else {
            val eventsFragment = viewModel as EventsFragment
            if (appBarLayout != null && Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
                eventsFragment.eventsViewModel.calendarState.setValue(
                    Pair(false, false)
                )
            }
        }
    }
}
