package app.listing

import app.classwork.list.ClassworkListAdapter
import app.di.BackendRule
import app.di.Screens
import app.di.selectClass
import app.di.startRoomsSession
import app.di.Screens.openSection
import app.events2.EventUi
import app.livefeed3.LiveFeedUI
import app.main.flow.NavigationTab
import app.model.AssignmentUI
import com.branelor.app.home.ui.HomeFragment
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.livefeed.ui.LiveFeedFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D3/D5, C3 and C5 past their first load: a class's stream and classwork lists, the live feed and the events list ask
 * for the next page at their end, after the last row they hold. The seed holds fewer rows than a first load, so the
 * test adds seventy older assignments and live feed posts, and seventy later events.
 */
@RunWith(RobolectricTestRunner::class)
class NextPageTest {

    @get:Rule
    val server = BackendRule { seed ->
        val assignments = seed.getAsJsonArray("assignments")
        val model = assignments[0].asJsonObject
        for (i in 0 until 70) {
            assignments.add(model.deepCopy().apply {
                addProperty("id", "asg-old-%02d".format(i))
                addProperty("title", "Old worksheet %02d".format(i))
                addProperty("createdAt", "2026-09-01T%02d:%02d:00Z".format(i / 60, i % 60))
                add("attachments", JsonArray())
            })
        }
        val feeds = seed.getAsJsonArray("live_feeds")
        val post = feeds[0].asJsonObject
        for (i in 0 until 70) {
            feeds.add(post.deepCopy().apply {
                addProperty("id", 90000 + i)
                addProperty("_published_at", "2026-09-01T%02d:%02d:00Z".format(i / 60, i % 60))
            })
        }
        val events = seed.getAsJsonArray("events")
        val event = events[0].asJsonObject
        for (i in 0 until 70) {
            events.add(event.deepCopy().apply {
                addProperty("id", 90000 + i)
                addProperty("_date", "2027-%02d-%02d".format(1 + i / 28, 1 + i % 28))
            })
        }
    }

    private val olderAssignments = (69 downTo 0).map { "asg-old-%02d".format(it) }

    private fun openTab(tab: model.MessageType) = startRoomsSession().also { activity ->
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-1", "2041:c-math2")
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(tab)
    }

    @Test
    fun theClassworkListLoadsItsNextPagesAtItsEnd() {
        val activity = openTab(model.MessageType.CLASSWORK)
        val list = Screens.shown<ClassworkListFragment>(activity) { it.binding.rvAssignments.childCount > 0 }.binding.rvAssignments
        val adapter = list.adapter as ClassworkListAdapter
        val ids = { adapter.currentList.orEmpty().filterIsInstance<AssignmentUI>().map { it.id }.filter { it.startsWith("asg-old") } }
        Screens.await { list.scrollToPosition(adapter.itemCount - 1); ids().size >= olderAssignments.size }

        assertEquals(olderAssignments, ids())
    }

    @Test
    fun theStreamLoadsItsNextPagesAtItsEnd() {
        val activity = openTab(model.MessageType.STREAMS)
        val fragment = Screens.shown<StreamsFragment>(activity) { it.binding.streamList.childCount > 0 }
        val list = fragment.binding.streamList
        val ids = { fragment.adapter.snapshot().items.map { (it as nf.NewsSummaryItem).id }.filter { it.startsWith("asg-old") } }
        Screens.await { list.scrollToPosition(fragment.adapter.itemCount - 1); ids().size >= olderAssignments.size }

        assertEquals(olderAssignments, ids())
    }

    @Test
    fun theLiveFeedLoadsItsNextPagesAtItsEnd() {
        val activity = Screens.start()
        activity.openSection(NavigationTab.LIVE_FEED, 103, 1031)
        val screen = Screens.shown<LiveFeedFragment>(activity) { it.binding.rvLiveFeed.childCount > 0 }
        val list = screen.binding.rvLiveFeed
        val ids = { screen.liveFeedAdapter.snapshot().items.map { (it as LiveFeedUI).id }.filter { it >= 90000 } }
        val shown = mutableListOf<List<Long>>()
        Screens.await { list.scrollToPosition(screen.liveFeedAdapter.itemCount - 1); shown += ids(); ids().lastOrNull() == 90000L }

        // each load follows the one before: no post is listed twice, and the oldest comes last
        assertTrue(shown.all { it.distinct() == it })
        assertEquals((69 downTo 0).map { 90000L + it }.takeLast(ids().size), ids())
    }

    @Test
    fun theEventsListLoadsItsNextPagesAtItsEnd() {
        val activity = Screens.start()
        activity.openSection(NavigationTab.EVENTS, 101, 1013)
        val screen = Screens.shown<EventsFragment>(activity) { it.binding.eventsList.childCount > 0 }
        val list = screen.binding.eventsList
        val ids = { screen.adapter.snapshot().items.map { (it as EventUi).id }.filter { it >= 90000 } }
        val shown = mutableListOf<List<Long>>()
        Screens.await { list.scrollToPosition(screen.adapter.itemCount - 1); shown += ids(); ids().lastOrNull() == 90069L }

        assertTrue(shown.all { it.distinct() == it })
        assertEquals((0 until 70).map { 90000L + it }.takeLast(ids().size), ids())
    }
}
