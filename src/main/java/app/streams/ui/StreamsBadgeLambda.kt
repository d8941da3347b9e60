/*
 * One function object either refreshes the filter chip from a badge count or cancels the view
 * model's pending requests, chosen by kind.
 */
package app.streams.ui

import android.view.View
import app.badges.AssignmentBadge
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.ruralvista.R

class StreamsBadgeLambda(
    private val kind: Int, // which handler to run
    private val owner: StreamsFragment
) : (Any) -> Unit {

    override fun invoke(v: Any) {
        when (kind) {
            // Kind 0 expects an AssignmentBadge, else the cast throws ClassCastException; a count
            // of 3 shows the plural text and the chip, a count of 0 hides it.
            0 -> {
                val countedItems = v as AssignmentBadge
                val count: Int = countedItems.count
                StreamsFragment.bindingOf(owner).filterChip.text = owner.resources.getQuantityString(
                    R.plurals.post_count, count, count
                )
                owner.binding.filterChip.visibility =
                    if (count > 0) View.VISIBLE else View.GONE
            }

            else -> {
                // Any kind other than 0 ignores v.
                owner.viewModel.cancelPendingRequests()
            }
        }
    }
}
