/*
 * Used as a callback for one of two selections, chosen by index. Index 0 takes a Section and
 * applies its filters only when it is a staff feed. Any other index takes a ListItem as the
 * current school.
 */
package staff

import app.school.model.FeedType
import app.school.model.Section
import com.branelor.media.staff.ui.StaffFragment
import school.ListItem

internal class StaffFilterLambda(
    private val fragment: StaffFragment,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (index) {
            // The casts throw if the value passed in does not match the type expected for the
            // index.
            0 -> {
                (p1 as Section).takeIf { it.type == FeedType.STAFF }?.let { section ->
                    fragment.staffViewModel.setFilters(section.filters)
                }
            }
            else -> {
                fragment.staffViewModel.setCurrentSchool(p1 as ListItem)
            }
        }
    }
}
