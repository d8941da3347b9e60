package com.branelor.app.main.activity

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.livefeed.store.LiveFeedStore
import app.school.model.FeedType
import app.school.model.School
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A2 from the app's start: the main screen's view model, from Hilt's factory, loads the district's schools and opens the default one. */
@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelTest {

    @get:Rule
    val server = BackendRule()

    /** Starts the schools as the main screen does, with [storedDefault] as the stored default school (0: none), and answers the school it opens. */
    private fun openedSchool(storedDefault: Long): Pair<School, LiveFeedStore> {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        val store = graph.liveFeedStore.get() as LiveFeedStore
        if (storedDefault != 0L) runBlocking { store.setDefaultSchoolId(storedDefault) }
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]

        viewModel.initializeOrganization()
        var school: School? = null
        val until = System.currentTimeMillis() + 10_000
        while (school == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            school = runBlocking { withTimeoutOrNull(1) { viewModel.currentSchoolUseCase.getCurrentSchool() } }
        }
        return school!! to store
    }

    @Test
    fun theSchoolsLoadAndTheFirstOpensAsTheDefault() {
        val (school, store) = openedSchool(0)

        assertEquals("Lincoln Elementary", school.name)
        assertEquals(school.id, store.defaultSchoolId.value)
        // the home screen and the combined feed the school's settings ask for are built into its sections
        assertEquals(FeedType.HOME, school.sections.first().type)
        assertTrue(school.sections.any { it.type == FeedType.COMBINED_FEED })
    }

    @Test
    fun aStoredDefaultSchoolStillListedOpens() {
        val (school, store) = openedSchool(102)

        assertEquals(102L, school.id)
        assertEquals(102L, store.defaultSchoolId.value)
    }

    @Test
    fun aStoredDefaultSchoolNoLongerListedGivesWayToTheFirst() {
        val (school, store) = openedSchool(999)

        assertEquals("Lincoln Elementary", school.name)
        assertEquals(school.id, store.defaultSchoolId.value)
    }
}
