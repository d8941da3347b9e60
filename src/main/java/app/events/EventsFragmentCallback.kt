/*
 * Performs one of several fragment actions chosen by the integer kind fixed at construction,
 * casting the single argument to the type that kind expects. Kinds 1 to 6 apply a feed section's
 * filters, highlight the filter menu item, open map navigation, share an event as text, insert it
 * into the device calendar, and show or hide the calendar view. Kind 0 and any kind outside 0 to 6
 * go through scrollToDate, which scrolls for kind 0 and otherwise selects the event by id.
 */
package app.events

import android.content.Intent
import android.provider.CalendarContract
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.isVisible
import app.events2.EventUi
import app.school.model.FeedType
import app.school.model.Filter
import app.school.model.Section
import app.ui.openGoogleMapsNavigation
import app.ui.resolveThemeColor
import app.ui.shareText
import com.branelor.media.events.ui.EventsFragment
import com.branelor.ruralvista.R
import java.text.SimpleDateFormat
import java.util.Locale
import scroll.DelayedScrollRunnable

// kind selects which fragment action this callback performs
class EventsFragmentCallback(val fragment: EventsFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Each branch casts p1 with as, so passing the wrong type for a kind throws
        // ClassCastException.
        when (kind) {
            0 -> scrollToDate((p1 as Number).toLong())
            1 -> {
                val section = p1 as Section
                // Sections of other feed types are ignored; for events the filters are applied
                // first, the selection cleared, then the list refreshed.
                if (section.type == FeedType.EVENTS) {
                    with(fragment) {
                        eventsViewModel.setFilters(section.filters)
                        eventsViewModel.selectEvent(null)
                        eventsViewModel.refreshEvents()
                    }
                }
            }
            2 -> {
                // A null filter means no filter is chosen and passes a null id to the view model.
                val filter = p1 as Filter?
                fragment.eventsViewModel.selectFilterId(filter?.id)

                fragment.binding.toolbar.apply {
                    getChildAt(0).findViewById<View>(R.id.events_filter)?.apply {
                        setBackgroundResource(R.drawable.circle_menu_item_primary)
                        // 0x19 is 25 of 255, so the circle background is nearly transparent with
                        // no filter and fully opaque with one; the icon tint flips to match.
                        background.alpha = if (filter == null) 0x19 else 0xFF
                    }
                    menu.findItem(R.id.events_filter).icon?.setTint(fragment.requireContext().resolveThemeColor(
                        if (filter == null)
                            com.facebook.stetho.R.attr.colorPrimary
                        else
                            R.attr.colorOnPrimary
                    ))
                }
            }
            3 -> {
                val eventUi = p1 as EventUi
                fragment.requireContext().openGoogleMapsNavigation(eventUi.latitude, eventUi.longitude)
            }
            4 -> {
                val eventUi = p1 as EventUi
                // Start date, plus " -> " and end date only when they differ, then title and
                // description lines when not empty, then all-day text or parsed time, then " | "
                // and venue when not empty. For example start S, end S, empty title, description
                // D, not all day, time T, venue V gives "S\nD\nT | V".
                val shareText = buildString {
                    append(eventUi.startDate)
                    if (eventUi.startDate != eventUi.endDate) {
                        append(" -> ")
                        append(eventUi.endDate)
                    }
                    append("\n")
                    if (eventUi.title.isNotEmpty()) {
                        append(eventUi.title)
                        append("\n")
                    }
                    if (eventUi.description.isNotEmpty()) {
                        append(eventUi.description)
                        append("\n")
                    }
                    append(if (eventUi.allDay) fragment.getString(R.string.all_day) else eventUi.parsedTime)
                    if (eventUi.venue.isNotEmpty()) {
                        append(" | ")
                        append(eventUi.venue)
                    }
                }.toString()
                fragment.requireContext().shareText(
                    shareText
                )
            }
            5 -> {
                val eventUi = p1 as EventUi
                val intent = Intent(Intent.ACTION_INSERT).apply {
                    type = "vnd.android.cursor.item/event"
                    if (eventUi.title.isNotEmpty())
                        putExtra(CalendarContract.Events.TITLE, eventUi.title)
                    if (eventUi.venue.isNotEmpty())
                        putExtra(CalendarContract.Events.EVENT_LOCATION, eventUi.venue)
                    if (eventUi.description.isNotEmpty())
                        putExtra(CalendarContract.Events.DESCRIPTION, eventUi.description)
                    putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, eventUi.allDay)

                    // Both formatted dates must match this pattern or DateFormat.parse throws
                    // ParseException; they are read in the default time zone and passed as epoch
                    // milliseconds.
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                    val startDate = format.parse(eventUi.formattedStart)
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate?.time)

                    val endDate = format.parse(eventUi.formattedEnd)
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate?.time)

                    putExtra(
                        CalendarContract.Events.ACCESS_LEVEL,
                        CalendarContract.Events.ACCESS_PRIVATE
                    )
                    putExtra(
                        CalendarContract.Events.AVAILABILITY,
                        CalendarContract.Events.AVAILABILITY_BUSY
                    )
                }
                fragment.startActivity(intent)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val state = p1 as Pair<Boolean, Boolean>
                if (state.second) {
                    TransitionManager.beginDelayedTransition(fragment.binding.coordinator)
                }

                val visible = state.first

                fragment.binding.toolbar.apply {
                    getChildAt(0).findViewById<View>(R.id.menu_calendar)?.apply {
                        setBackgroundResource(R.drawable.circle_menu_item_primary)
                    }
                    getChildAt(0).findViewById<View>(R.id.menu_calendar)?.background?.alpha =
                        if (!visible) 0x19 else 0xFF
                    // The calendar icon is taken by menu position, so it must stay the second menu
                    // item.
                    val item = menu.getItem(1)
                    item.icon?.setTint(fragment.requireContext().resolveThemeColor(
                        if (!visible) {
                            com.facebook.stetho.R.attr.colorPrimary
                        } else {
                            R.attr.colorOnPrimary
                        }
                    ))
                }
                fragment.binding.calendar.isVisible = visible
            }
            else -> scrollToDate((p1 as Number).toLong())
        }
    }
}

private fun EventsFragmentCallback.scrollToDate(date: Long) {
    // Kind 0 scrolls the list to the event whose id equals date; invoke only calls this for kind 0
    // and for kinds outside 0 to 6, and for those others date is selected as an event id.
    when (kind) {
        0 -> {
            val index = fragment.adapter.currentList.indexOfFirst {
                it?.eventId == date
            }

            // Index 0 and a missing id (-1) both take the else branch, jumping to the top and
            // expanding the app bar instead of smooth scrolling.
            if (index > 0) {
                fragment.binding.eventsList.smoothScrollToPosition(index)
                fragment.binding.eventsList.post(DelayedScrollRunnable(index, 1, fragment))
            } else {
                fragment.binding.eventsList.scrollToPosition(0)
                fragment.binding.appBar.setExpanded(true)
            }
        }
        else -> fragment.eventsViewModel.selectEvent(date)
    }
}
