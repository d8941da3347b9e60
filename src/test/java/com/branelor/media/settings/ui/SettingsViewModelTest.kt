/*
 * Builds the entry activity, takes SettingsViewModel from its ViewModelProvider and the
 * LiveFeedStore from the activity's singleton graph. It then checks the view model's LiveData
 * before and after a default school is set through the graph's settings use case.
 */
package com.branelor.media.settings.ui

import app.di.BackendRule
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.livefeed.store.LiveFeedStore
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C15: the settings screen lists the district's schools for the default-school picker, and the school chosen there is stored as the default. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    @get:Rule
    val server = BackendRule()

    /**
     * Returns the value it last saw even when the ten-second wait ran out, so the caller's
     * assertion reports the miss.
     */
    private fun <T> LiveData<T>.awaitValue(done: (T?) -> Boolean): T? {
        // An empty observer makes the LiveData active, so sources that only emit while observed
        // start producing values.
        observeForever { }
        val until = System.currentTimeMillis() + 10_000
        while (!done(value) && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun theSchoolsAreListedAndTheChosenDefaultIsStored() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        val store = graph.liveFeedStore.get() as LiveFeedStore
        val viewModel = ViewModelProvider(activity)[SettingsViewModel::class.java]

        // Before any choice is made, defaultSchool settles on false.
        assertEquals(false, viewModel.defaultSchool.awaitValue { it != null })
        viewModel.schools.awaitValue { !it.isNullOrEmpty() }
        assertEquals(true, viewModel.hasMultipleSchools.awaitValue { it != null })
        // The mapped items keep the schools' order and ids, with Lincoln Elementary first.
        val items = viewModel.mapSchoolsToArray(viewModel.schools)
        assertEquals("Lincoln Elementary", items.first().name)
        assertEquals(viewModel.schools.value!!.map { it.id }, items.map { it.id })
        assertEquals(java.util.Locale.getDefault().toLanguageTag(), viewModel.currentLocale.awaitValue { it != null })

        val chosen = items.last()
        // Sets the default through the use case directly rather than through the picker UI.
        runBlocking { graph.settingsDefaultSchoolUseCase().setDefaultSchool(chosen.id) }

        // The store is checked without waiting, so it must already hold the id when runBlocking
        // returns.
        assertEquals(chosen.id, store.defaultSchoolId.value)
        assertEquals(true, viewModel.defaultSchool.awaitValue { it == true })
        // the picker's default school (GroupListMapper's school case) names the chosen school
        assertEquals(chosen, viewModel.defaultSchoolId.awaitValue { it?.id == chosen.id })
    }
}
