package app.media

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.di.ComponentImpl
import app.livefeed.store.LiveFeedStore
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** Test helpers for the public sections: the graph's current school and section as the menu sets them, and a paged list's first page as a list shows it. */
object PublicSections {

    /** The seeded district's school Lincoln Elementary (101) loaded through the graph's store, and its section [sectionId] made current. */
    fun open(graph: ComponentImpl, sectionId: Long) = runBlocking {
        (graph.liveFeedStore.get() as LiveFeedStore).loadSchools(966)
        graph.currentSchoolUseCase().selectSchool(101)
        (graph.currentSectionUseCase.get() as CurrentSectionUseCase).selectSection(sectionId)
    }

    /** The day [days] from today (yyyy-MM-dd): a test's own rows are dated from it, as the backend and the screens list the rows from a day on. */
    fun day(days: Long = 0): String = LocalDate.now().plusDays(days).toString()

    /** A seed row of the events section [section] (Lincoln Elementary's Events, 1013; filter 9011 "School", 9012 "PTA"): [title] on [date], 6 to 7 pm. */
    fun event(id: Long, title: String, date: String, filter: String = "9011", section: Long = 1013) = JsonObject().apply {
        addProperty("id", id); addProperty("_section_id", section); add("_filter_ids", JsonArray().apply { add(filter) }); addProperty("_date", date)
        addProperty("title", title); addProperty("venue", "Library"); addProperty("description", "$title at the library."); addProperty("all_day", false)
        addProperty("formatted_start", "$date 18:00:00"); addProperty("formatted_end", "$date 19:00:00")
    }

    /** A seed row of Ridge High School's athletics section (1022; filter 9021 Football, 9022 Basketball) on [date] at 6 pm at [place] ("": none): an event titled [title], or, with [teams] (home, away), a game between them not played yet. */
    fun game(id: Long, title: String, filter: String, date: String, place: String, teams: Pair<String, String>? = null) = JsonObject().apply {
        val day = LocalDate.parse(date)
        addProperty("id", id); addProperty("_section_id", 1022); add("_filter_ids", JsonArray().apply { add(filter) }); addProperty("_date", date)
        addProperty("title", title); addProperty("home_team", teams?.first ?: "Ridge"); addProperty("away_team", teams?.second ?: "")
        addProperty("address", place); addProperty("formatted_date", "${date}T18:00:00"); addProperty("day", day.dayOfMonth.toString())
        addProperty("month", day.month.getDisplayName(TextStyle.SHORT, Locale.US)); addProperty("year", day.year.toString()); addProperty("time", "6:00 PM")
        addProperty("versus", teams != null); addProperty("multi_line", false); add("score_lines", JsonArray())
    }

    /** The items a list shows from [flow] once its first load is done (within 10 s). */
    fun <T : Any> firstPage(flow: Flow<PagingData<T>>): List<T> {
        val list = Shown(flow)
        return list.await { it.isNotEmpty() }.also { list.close() }
    }

    /** A list showing [flow] as a screen's adapter would, on the main thread. */
    class Shown<T : Any>(flow: Flow<PagingData<T>>) {
        private val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        private val scope = CoroutineScope(Dispatchers.Main)

        init {
            scope.launch { flow.collectLatest { differ.submitData(it) } }
        }

        /** The items shown once [done] holds for them (or after 10 s); with [scroll], as its user scrolls to the end (the next page is asked for as the last row shows). */
        fun await(scroll: Boolean = false, done: (List<T>) -> Boolean): List<T> {
            val until = System.currentTimeMillis() + 10_000
            while (!done(differ.snapshot().items) && System.currentTimeMillis() < until) {
                if (scroll && differ.itemCount > 0) differ.getItem(differ.itemCount - 1)
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            return differ.snapshot().items
        }

        fun close() = scope.cancel()
    }
}
