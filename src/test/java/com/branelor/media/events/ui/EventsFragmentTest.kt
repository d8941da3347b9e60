/*
 * Drives the events screen from the app's start and checks four things: the filter, an event row's
 * share, calendar and map buttons, and the calendar pager's months. Each test opens the section,
 * then waits on the list adapter's item count before asserting. titles reads every row by bringing
 * it into view, and day searches the bound calendar pages for one day cell. The second class
 * replaces the seeded events with ones dated relative to today, so that picking a calendar day
 * narrows a list whose dates are known.
 */
package com.branelor.media.events.ui

import android.content.Intent
import android.provider.CalendarContract
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.calendar3.StatsBinding
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.media.PublicSections.day
import app.media.PublicSections.event
import app.events.binding.EventItemBinding
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.ruralvista.R
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.GregorianCalendar

/** C5 from the app's start: the default school's events section opens on the events screen with the section's events; its filter, an event's actions and its calendar's months. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the calendar over all five events
class EventsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theFilterPickedListsOnlyItsEvents() {
        val (activity, screen) = openEvents()

        screen.binding.toolbar.menu.performIdentifierAction(R.id.events_filter, 0)
        // The sheet is awaited until its chip group holds two chips. The PTA chip is then found by
        // its text, so the order of the chips does not matter.
        val dialog = Screens.shown<FiltersBottomSheetDialog>(activity) { it.binding.chipGroup.childCount == 2 }
        Screens.tap((0 until 2).map { dialog.binding.chipGroup.getChildAt(it) as Chip }.first { it.text == "PTA" })
        Screens.tap(dialog.doneBinding.button)
        // The wait counts adapter items rather than laid-out children, so rows off screen still
        // count toward 2.
        Screens.await { (screen.binding.eventsList.adapter?.itemCount ?: 0) == 2 }

        assertEquals(listOf("Fall Book Fair", "PTA Meeting"), titles(screen))
    }

    @Test
    fun anEventIsSharedAddedToTheCalendarAndNavigatedTo() {
        val (activity, screen) = openEvents()
        // The concert's row is found by its title among all rows, because its index depends on the
        // order the events are served in.
        val at = titles(screen).withIndex().first { it.value == "Winter Concert" }.index
        val concert = DataBindingUtil.getBinding<EventItemBinding>(Screens.row(screen.binding.eventsList, at))!!

        Screens.tap(concert.shareButton)
        // The share tap starts an intent that wraps the share intent in EXTRA_INTENT. The text is
        // read from that inner intent.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the start and the end of the text are matched, so the part between "6:00" and "PM"
        // is left unchecked. Passing shared as the message prints the whole text on failure.
        assertTrue(shared, shared.startsWith("Dec 17, 2026\nWinter Concert\nAll grades perform.\n6:00") && shared.endsWith("PM | Lincoln Elementary Gym"))

        Screens.tap(concert.addButton)
        val insert = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Winter Concert", insert.getStringExtra(CalendarContract.Events.TITLE))
        // The end time is compared as epoch milliseconds for 7:30 PM on December 17, 2026, in the
        // default time zone that GregorianCalendar uses.
        assertEquals(GregorianCalendar(2026, Calendar.DECEMBER, 17, 19, 30).timeInMillis, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))

        // The tap on deleteButton starts a navigation intent whose data carries the event's
        // coordinates.
        Screens.tap(concert.deleteButton)
        assertEquals("google.navigation:q=44.9778,-93.2650", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun theCalendarOpensOnThisMonthAndItsFirstMonthAddsTheYearBefore() {
        val (_, screen) = openEvents()
        val pager = screen.binding.calendar.binding.viewPager
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1. December 2026, for example, gives "2026-12".
        val thisMonth = "%d-%02d".format(year, Calendar.getInstance().get(Calendar.MONTH) + 1)
        Screens.await { shownMonth(pager) == thisMonth }
        assertEquals(thisMonth, shownMonth(pager))

        // Jumping to page 0 makes the view model add a year in front. Waiting for 48 months means
        // four full years: with 2026, 2024-01 through 2027-12. The shown page stays on January of
        // the year before, so the added months sit ahead of it.
        pager.setCurrentItem(0, false)
        Screens.await { pager.adapter!!.itemCount == 48 }

        assertEquals("${year - 1}-01", shownMonth(pager))
        assertEquals((year - 2..year + 1).flatMap { y -> (1..12).map { "%d-%02d".format(y, it) } }, screen.eventsViewModel.months.value!!.map { it.yearMonth })
    }

    /** The month of the calendar page shown, read from its day cells. */
    private fun shownMonth(pager: androidx.viewpager2.widget.ViewPager2): String? {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and each month page is
        // itself a RecyclerView of day cells.
        val pages = pager.getChildAt(0) as RecyclerView
        val month = pages.layoutManager!!.findViewByPosition(pager.currentItem) as RecyclerView? ?: return null
        // Cells without a day or yearMonthDay, and cells with an empty one, are skipped. The first
        // dated cell's first seven characters give the yyyy-MM month.
        return (0 until month.childCount).mapNotNull { DataBindingUtil.getBinding<StatsBinding>(month.getChildAt(it))!!.day?.yearMonthDay }
            .firstOrNull { it.isNotEmpty() }?.take(7)
    }

    /** The app started and the default school's events section open, its five events listed. */
    private fun openEvents(): Pair<MainActivity, EventsFragment> {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Events")
        return activity to Screens.shown<EventsFragment>(activity) { (it.binding.eventsList.adapter?.itemCount ?: 0) == 5 }
    }
}

/** C5 from the app's start, with the section's events dated from today: the events screen lists them, and a day picked on its calendar lists the events from that day on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class EventsFromTheDayPickedTest {

    @get:Rule
    val server = BackendRule { seed ->
        seed.getAsJsonArray("events").asList().apply {
            // Drops the seeded events whose _section_id is 1013. day(n) then dates each added
            // event n days from today, so one falls before today and three after.
            removeAll { it.asJsonObject.get("_section_id").asLong == 1013L }
            addAll(listOf(event(32101, "Book Swap", day(-1)), event(32102, "Science Night", day(1)), event(32103, "Spring Play", day(2)), event(32104, "Field Trip", day(4))))
        }
    }

    @Test
    fun theEventsScreenListsTheSectionsEventsFromTheDayPicked() {
        val activity = Screens.start()
        activity.openSection("Lincoln Elementary", "Events")
        val screen = Screens.shown<EventsFragment>(activity) { (it.binding.eventsList.adapter?.itemCount ?: 0) == 4 }
        assertEquals(R.id.eventsFragment, activity.navController.currentDestination?.id)
        assertEquals(listOf("Book Swap", "Science Night", "Spring Play", "Field Trip"), titles(screen))

        val picked = day(2)
        val pager = screen.binding.calendar.binding.viewPager
        // The picked day's month is found by its yyyy-MM prefix among the view model's months.
        // That month is the next one when day(2) crosses a month's end.
        pager.setCurrentItem(screen.eventsViewModel.months.value!!.indexOfFirst { it.yearMonth == picked.take(7) }, false)
        // The cell is searched across every page the pager has bound, because the target page may
        // not be laid out at once.
        Screens.await { day(pager.getChildAt(0) as RecyclerView, picked) != null }
        Screens.tap(day(pager.getChildAt(0) as RecyclerView, picked)!!.root)
        // Picking day(2) leaves Spring Play (day 2) and Field Trip (day 4). Book Swap (day -1) and
        // Science Night (day 1) are dropped.
        Screens.await { (screen.binding.eventsList.adapter?.itemCount ?: 0) == 2 }

        assertEquals(listOf("Spring Play", "Field Trip"), titles(screen))
    }
}

/** The titles of the listed events, first to last, each row brought into view in turn. */
private fun titles(screen: EventsFragment) =
    Screens.rows(screen.binding.eventsList) { DataBindingUtil.getBinding<EventItemBinding>(it)!!.titleText.text.toString() }

/**
 * Returns the day cell for a yyyy-MM-dd date from any bound month page, or null while no such cell
 * is laid out.
 */
private fun day(pages: RecyclerView, date: String): StatsBinding? =
    (0 until pages.childCount).map { pages.getChildAt(it) as RecyclerView }
        .flatMap { month -> (0 until month.childCount).map { DataBindingUtil.getBinding<StatsBinding>(month.getChildAt(it))!! } }
        .firstOrNull { it.day?.yearMonthDay == date }
