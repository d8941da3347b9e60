/*
 * Routes callbacks from the athletics screen to one action, picked by the kind fixed at
 * construction. The actions are: applying sport filters, loading a section's filter choices,
 * toggling the calendar panel, updating the team selection summary, sharing a game, navigating to
 * it, or adding it to the calendar. invoke receives an untyped argument and casts it to the type
 * that kind expects, so each handler must only be given its own kind's payload. Branches reach
 * through the fragment to its viewModel, binding or context.
 */
package athletics3

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.ruralvista.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.scores.binding.AthleticsFragmentBinding
import app.school.model.FeedType
import app.school.model.Filter
import app.school.model.Section
import kotlin.jvm.internal.Lambda
import athletics.AthleticsScoreSchedule
import app.ui.openGoogleMapsNavigation
import app.ui.resolveThemeColor
import app.ui.shareText
import java.text.SimpleDateFormat
import java.util.Locale

class AthleticsActionHandler(
    val fragment: AthleticsFragment,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * With kind 0 the filters go straight to the viewModel. Any other kind copies their ids into
     * the team selection list, refreshes its adapter, stores the same list as selectedTeamIds and
     * rewrites the summary label. Only kind 3 reaches this branch through invoke.
     */
    fun onFiltersChanged(filters: List<Filter>) {
        if (kind == 0) {
            fragment.viewModel.applyFilters(filters)
            return
        }

        val viewModel = fragment.viewModel
        val ids = ArrayList<Long>()
        // map is used only for its side effect of filling ids; the list it returns is discarded.
        filters.map { ids.add(it.id) }
        val teamSelection = viewModel.teamSelection
        // The selection list is cleared and refilled in place, so the adapter reading it sees the
        // new ids when notified.
        teamSelection.items.clear()
        teamSelection.items.addAll(ids)
        teamSelection.adapter?.notifyDataSetChanged()
        viewModel.selectedTeamIds = ids

        (fragment.binding as AthleticsFragmentBinding).filterSummary.text =
            if (filters.isEmpty()) {
                fragment.getString(R.string.choose_team_sport)
            } else {
                // Text is two spaces, the count, three spaces, then the label; with 3 filters the
                // digit sits at index 2.
                val text = String.format(
                    "  %s   %s",
                    filters.size,
                    fragment.getString(R.string.team_sport_selected)
                )
                val spannableString = SpannableString(text)

                // The span covers the padded count: for 3 filters indices 0 to 4 ("  3  "), for 12
                // filters indices 0 to 5 ("  12  "), leaving one space before the label.
                val endIndex = if (filters.size < 10) 5 else 6
                spannableString.setSpan(
                    RelativeSizeSpan(0.85f),
                    0, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val endIndexForSpan = if (filters.size < 10) 5 else 6
                // The badge span replaces that same range, drawing a circle behind the count in
                // colours resolved from the fragment context.
                spannableString.setSpan(
                    CircleBadgeSpan(fragment.context as FragmentContextWrapper?),
                    0, endIndexForSpan,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString
            }
    }

    /**
     * Kind 4 shares a text summary, kind 5 opens navigation to the event's coordinates, and any
     * other kind opens a calendar insert screen.
     */
    fun onScoreAction(event: AthleticsScoreSchedule) {
        when (kind) {
            4 -> {
                val sb = StringBuilder()
                // Summary shape: "month day", then "home vs. away" or the title, then the time,
                // with " | address" added only when an address exists.
                sb.append(event.month).append(" ").append(event.day).append("\n")
                if (event.isVersus) {
                    sb.append(event.homeTeam).append(" vs. ")
                       .append(event.awayTeam).append("\n")
                } else {
                    sb.append(event.title).append("\n")
                }
                sb.append(event.time)
                val address = event.address
                if (!address.isNullOrEmpty()) {
                    sb.append(" | ").append(address)
                }
                fragment.requireContext().shareText(sb.toString())
            }
            5 -> {
                fragment.requireContext().openGoogleMapsNavigation(
                    event.latitude,
                    event.longitude
                )
            }
            else -> {
                // The calendar provider's insert action with its event MIME type asks a calendar
                // app to open a prefilled new event.
                val intent = Intent("android.intent.action.INSERT")
                intent.setType("vnd.android.cursor.item/event")
                val title = event.title
                // An explicit title wins; a versus game without one gets a formatted title naming
                // the away team before the home team; otherwise no title is set.
                if (!title.isNullOrEmpty()) {
                    intent.putExtra("title", title)
                } else if (event.isVersus) {
                    val resources = fragment.resources
                    intent.putExtra(
                        "title",
                        resources.getString(
                            R.string.versus_event_title,
                            event.awayTeam,
                            event.homeTeam
                        )
                    )
                }

                val address = event.address
                if (!address.isNullOrEmpty()) {
                    intent.putExtra("eventLocation", address)
                }

                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val formattedDate = event.formattedDate ?: ""
                // runCatching turns a parse failure, including the empty string used for a missing
                // date, into a null beginTime instead of an exception.
                intent.putExtra("beginTime", runCatching { sdf.parse(formattedDate) }.getOrNull()?.time)
                // These match the calendar provider's private access level and busy availability.
                intent.putExtra("accessLevel", 2)
                intent.putExtra("availability", 0)
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Always returns Unit; the cast of p1 decides which payload each kind accepts, and a wrong
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> onFiltersChanged(p1 as List<Filter>)
            1 -> {
                val section = p1 as Section
                // Only athletics sections replace the filter choices, after which the active
                // filters are reset to none.
                if (section.type === FeedType.ATHLETICS) {
                    fragment.viewModel.sportFilters.setValue(section.filters)
                    fragment.viewModel.applyFilters(emptyList<Filter>())
                }
            }
            2 -> {
                // The payload is (isOn, animate); the second flag only decides whether the change
                // is animated from transitionRoot.
                val state = p1 as Pair<*, *>
                if (state.second as Boolean) {
                    TransitionManager.beginDelayedTransition(
                        (fragment.binding as AthleticsFragmentBinding).transitionRoot
                    )
                }
                val isOn = state.first as Boolean
                val parent: ViewGroup = (fragment.binding as AthleticsFragmentBinding).toolbar

                val view = parent.getChildAt(0).findViewById<View>(R.id.athletics_menu_calendar)
                if (view != null) {
                    // Setting the circle background first means the alpha below applies to this
                    // freshly set drawable.
                    view.setBackgroundResource(R.drawable.circle_menu_item_primary)
                }

                val calendarView = (fragment.binding as AthleticsFragmentBinding).toolbar.getChildAt(0)
                    .findViewById<View>(R.id.athletics_menu_calendar)
                val background: Drawable? = calendarView?.getBackground()
                // Full opacity marks the calendar as open; 25 of 255 leaves a faint circle when
                // closed.
                background?.alpha = if (isOn) 255 else 25

                // The first toolbar menu item's icon is treated as the calendar icon.
                val iconItem = (fragment.binding as AthleticsFragmentBinding)
                    .toolbar.getMenu().getItem(0).getIcon()
                if (iconItem != null) {
                    val context = fragment.requireContext()
                    // The icon colour contrasts with the circle: on-primary when open, primary
                    // when closed.
                    val colorAttr = if (isOn) R.attr.colorOnPrimary else androidx.appcompat.R.attr.colorPrimary
                    iconItem.setTint(context.resolveThemeColor(colorAttr))
                }

                (fragment.binding as AthleticsFragmentBinding)
                    .calendarContainer.setVisibility(
                        if (isOn) View.VISIBLE else View.GONE
                    )
            }
            3 -> onFiltersChanged(p1 as List<Filter>)
            4 -> onScoreAction(p1 as AthleticsScoreSchedule)
            5 -> onScoreAction(p1 as AthleticsScoreSchedule)
            else -> onScoreAction(p1 as AthleticsScoreSchedule)
        }
        return Unit
    }
}
