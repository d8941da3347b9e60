package athletics3

import android.transition.TransitionManager
import android.view.View
import athletics.AthleticsScoreSchedule

/**
 * The click on a game's card in the athletics list ([kind] 3 of the app's merged click listener): the card opens or
 * closes (its actions and the arrow), animated in the adapter's list.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
    val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val adapter = target as AthleticsScoreAdapter
        val schedule = payload as AthleticsScoreSchedule
        val holder = extra as AthleticsScoreViewHolder
        adapter.recyclerView?.let { TransitionManager.beginDelayedTransition(it) }
        schedule.expanded = !schedule.expanded
        holder.binding.setAthleticScore(schedule)
        holder.binding.executePendingBindings()
    }
}
