/*
 * Tests the schools menu view model against the backend rule. The entry activity supplies the
 * singleton graph and the view model. The test waits for the schools list, queues one school that
 * is not a favourite as changed, runs the save coroutine, and reads the stored rows back from the
 * database.
 */
package com.branelor.app.main.menu.schools

import androidx.lifecycle.ViewModelProvider
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.main.menu.SelectSchoolsCoroutine
import app.media.PublicSections
import com.branelor.db.BlackHatDb
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C19: a school marked favourite in the schools menu is stored so (listing and switching: SchoolsMenuBottomSheetDialogTest). */
@RunWith(RobolectricTestRunner::class)
class SchoolsMenuViewModelTest {

    @get:Rule
    val server = BackendRule()

    /**
     * Polls done for up to ten seconds, idling the main looper before each pause so posted
     * LiveData updates land. On timeout it returns quietly, leaving the next assertion or !! to
     * fail.
     */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSchoolMarkedFavouriteIsStoredSo() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        PublicSections.open(graph, 1011)
        val viewModel = ViewModelProvider(activity)[SchoolsMenuViewModel::class.java]

        await { !viewModel.schools.value.isNullOrEmpty() }
        // first throws if every listed school is already a favourite.
        val other = viewModel.schools.value!!.first { !it.isFavourite }
        viewModel.changedSchools += other
        runBlocking { SelectSchoolsCoroutine(viewModel)() }
        val stored = runBlocking { (graph.blackHatDb.get() as BlackHatDb).schoolDao().getSchools() }
        // Exactly one stored row may be checked, the queued school's; any other checked row fails
        // the test.
        assertEquals(listOf(other.id), stored.filter { it.checked }.map { it.id })
        assertTrue(viewModel.changedSchools.isEmpty())
    }
}
