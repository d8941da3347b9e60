package app.listing

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.classwork.list.ClassworkListAdapter
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.openSection
import app.di.selectClass
import app.di.startRoomsSession
import app.events2.EventUi
import app.livefeed3.LiveFeedUI
import app.model.AssignmentUI
import com.branelor.app.home.ui.HomeFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.livefeed.ui.LiveFeedFragment
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.google.gson.JsonArray
import forms.FormUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D3/D5, C3, C5 and C10 past their first load: a class's stream and classwork lists, the live feed, the events list and
 * the forms list ask for the next page at their end, after the last row they hold. The seed holds fewer rows than a
 * first load, so the test adds seventy older assignments and live feed posts, seventy later events and seventy forms.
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
        val forms = seed.getAsJsonArray("forms_v2")
        val form = forms[0].asJsonObject
        for (i in 0 until 70) {
            forms.add(form.deepCopy().apply {
                addProperty("id", (90000 + i).toString())
                addProperty("name", "Zz form %02d".format(i))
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
    fun theLiveFeedLoadsItsNextPagesAtItsEnd() =
        scrollToTheEnd<LiveFeedFragment>({ it.openSection("Prairie Middle School", "Live Feed") }, (69 downTo 0).map { 90000L + it },
            { it.binding.rvLiveFeed }) { screen -> screen.liveFeedAdapter.snapshot().items.map { (it as LiveFeedUI).id } }

    @Test
    fun theEventsListLoadsItsNextPagesAtItsEnd() =
        scrollToTheEnd<EventsFragment>({ it.openSection("Lincoln Elementary", "Events") }, (0 until 70).map { 90000L + it },
            { it.binding.eventsList }) { screen -> screen.adapter.snapshot().items.map { (it as EventUi).id } }

    /** C10: the forms list's pages (of its JSON:API documents, read up to the last page its links name). */
    @Test
    fun theFormsListLoadsItsNextPagesAtItsEnd() =
        scrollToTheEnd<FormsV2ListFragment>({ it.openSection("Lincoln Elementary", "Forms", 1) }, (0 until 70).map { 90000L + it },
            { it.binding.recyclerView }) { screen -> screen.adapter.snapshot().items.map { (it as FormUI).id.toLong() } }

    /**
     * The app started and the screen [F] opened ([open]), its [list] scrolled to its end until the added rows it holds
     * ([ids], those from 90000 on) end on the last of [order]; each load follows the one before: no row is listed twice,
     * and they come in [order] (a list that drops its first pages as it grows holds the last ones).
     */
    private inline fun <reified F : Fragment> scrollToTheEnd(open: (MainActivity) -> Unit, order: List<Long>,
            crossinline list: (F) -> RecyclerView, crossinline ids: (F) -> List<Long>) {
        val activity = Screens.start()
        open(activity)
        val screen = Screens.shown<F>(activity) { list(it).childCount > 0 }
        val added = { ids(screen).filter { it >= 90000 } }
        val shown = mutableListOf<List<Long>>()
        Screens.await { list(screen).scrollToPosition(list(screen).adapter!!.itemCount - 1); shown += added(); added().lastOrNull() == order.last() }

        assertTrue(shown.all { it.distinct() == it })
        assertEquals(order.takeLast(added().size), added())
    }
}
