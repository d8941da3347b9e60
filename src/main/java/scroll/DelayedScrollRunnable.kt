package scroll

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.livefeed.ui.LiveFeedFragment
import com.branelor.rooms.assessments.submitview.SubmitAssessmentFragment

/**
 * Posted after a list's smooth scroll to [position] (the shrinker's merged runnable; [kind] names the list): puts the
 * item at the top of the list once the scroll has started, and collapses the app bar over it.
 * Kind 1 is the events list; kind 2 the live feed; kind 3 the questions of an assessment being taken (the first unanswered one).
 */
class DelayedScrollRunnable(private val position: Int, private val kind: Int, private val fragment: Fragment) : Runnable {

    override fun run() {
        when (kind) {
            1 -> with((fragment as EventsFragment).binding) {
                (eventsList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                appBar.setExpanded(false)
            }
            2 -> with((fragment as LiveFeedFragment).binding) {
                (rvLiveFeedList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                appBarLayout.setExpanded(false)
            }
            3 -> with((fragment as SubmitAssessmentFragment).binding) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }
        }
    }
}
