/*
 * Shows whether a staff filter is active by restyling the toolbar's filter button. A null value
 * means no filter: the circle background is faint and the icon is tinted with the primary color.
 * When a filter is set, the background is opaque and the icon uses colorOnPrimary.
 */
package staff

import android.view.View
import app.ui.resolveThemeColor
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.ruralvista.R
import school.ListItem

class FilterIconUpdater(private val fragment: StaffFragment) {

    operator fun invoke(value: ListItem?) {
        fragment.binding.toolbar.getChildAt(0).findViewById<View?>(R.id.menu_filter)?.apply {
            setBackgroundResource(R.drawable.circle_menu_item_primary)
            // Alpha ranges from 0 to 255, so 25 is almost see-through and 255 is fully opaque.
            background.alpha = if (value == null) 25 else 255
        }

        fragment.binding.toolbar.menu.findItem(R.id.menu_filter).icon?.setTint(
            fragment.requireContext().resolveThemeColor(
                if (value == null) com.facebook.stetho.R.attr.colorPrimary else R.attr.colorOnPrimary
            )
        )
    }
}
