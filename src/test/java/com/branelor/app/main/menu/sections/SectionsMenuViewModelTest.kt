package com.branelor.app.main.menu.sections

import androidx.lifecycle.ViewModelProvider
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.media.PublicSections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.school.model.FeedType
import app.school.usecase.CurrentSectionUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C20: the section menu lists the school's sections, then its menu forms; the section picked becomes the current one. */
@RunWith(RobolectricTestRunner::class)
class SectionsMenuViewModelTest {

    @get:Rule
    val server = BackendRule()

    /** The items a menu shows from [flow] as its user scrolls to the end (the next page is asked for as the last row shows), once [done] holds. */
    private fun <T : Any> scrolledThrough(flow: Flow<PagingData<T>>, done: (List<T>) -> Boolean): List<T> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { flow.collectLatest { differ.submitData(it) } }
        val until = System.currentTimeMillis() + 10_000
        while (!done(differ.snapshot().items) && System.currentTimeMillis() < until) {
            if (differ.itemCount > 0) differ.getItem(differ.itemCount - 1)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        scope.cancel()
        return differ.snapshot().items
    }

    @Test
    fun theSectionsAndMenuFormsAreListedAndThePickedSectionIsCurrent() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        PublicSections.open(graph, 1011)
        val schoolSections = runBlocking { graph.currentSchoolUseCase().getSchoolsOnce() }.sections
        val viewModel = ViewModelProvider(activity)[SectionsMenuViewModel::class.java]

        val shown = scrolledThrough(viewModel.sectionsFlow) { it.size > schoolSections.size }
        assertEquals(schoolSections.map { it.id }, shown.take(schoolSections.size).map { it.id })
        val forms = shown.drop(schoolSections.size)
        assertTrue(forms.isNotEmpty() && forms.all { it.type == FeedType.FORMS_V2_DETAIL })

        val current = graph.currentSectionUseCase.get() as CurrentSectionUseCase
        viewModel.openForm(shown.first { it.name == "Dining" })
        val until = System.currentTimeMillis() + 10_000
        while (runBlocking { current.getSchoolIds() }.id != 1015L && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(1015L, runBlocking { current.getSchoolIds() }.id)
    }
}
