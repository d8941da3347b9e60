/*
 * Navigation directions that carry one announcement id from the streams screen to the announcement
 * details screen, packed into a fresh Bundle on each read.
 */
package app.streams.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

data class AnnouncementDetailsAction(private val announcementId: String) : NavDirections {
    override val actionId: Int = R.id.action_streams_fragment_to_announcement_details_fragment
    override val arguments: Bundle
        get() = Bundle().apply { putString("announcementId", announcementId) }

    override fun toString(): String =
        "ActionStreamsFragmentToAnnouncementDetailsFragment(announcementId=$announcementId)"
}
