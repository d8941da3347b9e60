/*
 * Checks that setting a search string on the forms view model's data source factory and
 * invalidating its paging source reloads the paged list with only the matching form. The test
 * builds the activity, loads schools and selects one through the dependency graph, then feeds the
 * view model's formsFlow into an AsyncPagingDataDiffer on a main-dispatcher scope. titlesWhen
 * polls the differ's snapshot, draining the main looper each round. The first wait lets the
 * unfiltered load finish before the search is set, so the later wait for one title sees the
 * reloaded page.
 */
package com.branelor.media.sytalix.ui

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.livefeed.store.LiveFeedStore
import forms.FormUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C10's search: the forms page's query reloads the list with only the matching forms (the list itself: FormsV2ListFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class FormsV2ListViewModelTest {

    @get:Rule
    val server = BackendRule()
    /**
     * The collection and the differ both run here, on Dispatchers.Main, so they move only as far
     * as titlesWhen drains the main looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        // Ends the collectLatest launched in the test, which would otherwise outlive it.
        scope.cancel()
    }

    /**
     * Polls for up to 10,000 ms and returns the first title list that passes done; on timeout it
     * throws with the snapshot's items, and any item that is not a FormUI fails the cast.
     */
    private fun titlesWhen(differ: AsyncPagingDataDiffer<Any>, done: (List<String>) -> Boolean): List<String> {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            // Runs the paging and diff work queued on the main looper before the snapshot is read.
            ShadowLooper.idleMainLooper()
            val titles = differ.snapshot().items.map { (it as FormUI).title }
            if (done(titles)) return titles
            // Gives work off the main looper time to post its results before the next round.
            Thread.sleep(20)
        }
        throw AssertionError("timed out: " + differ.snapshot().items)
    }

    @Test
    fun aSearchListsOnlyTheMatchingForms() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        runBlocking {
            (graph.liveFeedStore.get() as LiveFeedStore).loadSchools(966)
            graph.currentSchoolUseCase().selectSchool(101)
        }
        val viewModel = ViewModelProvider(activity)[FormsV2ListViewModel::class.java]
        val same = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
        val ignore = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }
        // Diffing also runs on Main, so the snapshot changes only while titlesWhen idles the
        // looper.
        val differ = AsyncPagingDataDiffer(same, ignore, Dispatchers.Main, Dispatchers.Main)
        // collectLatest drops a submission still in progress when the flow emits a new PagingData
        // after invalidation.
        scope.launch { viewModel.formsFlow.collectLatest { differ.submitData(it) } }

        titlesWhen(differ) { it.isNotEmpty() }

        viewModel.formsDataSourceFactory.search = "lunch"
        // The safe call skips the reload if no paging source exists yet, and the wait below then
        // times out.
        viewModel.formsDataSourceFactory.pagingSource?.invalidate()
        assertEquals(listOf("Lunch Account Request"), titlesWhen(differ) { it.size == 1 })
    }
}
