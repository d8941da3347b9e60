/*
 * Starts a Hilt entry activity against a backend seeded with three games, loads the schools, and
 * selects a school and section before asking for AthleticsViewModel. The test then narrows the
 * paged list by sport id and start day. Next it polls the main looper until months is loaded, and
 * checks which days the calendar's events mark. A single ten-second deadline bounds both polling
 * loops.
 */
package com.branelor.media.athletics.ui

import androidx.lifecycle.ViewModelProvider
import app.calendar2.CalendarDay
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.livefeed.store.LiveFeedStore
import app.media.PublicSections
import app.media.PublicSections.day
import app.media.PublicSections.game
import app.school.usecase.CurrentSectionUseCase
import athletics.AthleticsScoreSchedule
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/**
 * C6 rules (the screen's list from the app's start is AthleticsFragmentTest): the athletics view model from Hilt's factory
 * narrows the current section's scores and schedules to the chosen sports from the chosen day on, and marks the
 * calendar's days with games.
 */
@RunWith(RobolectricTestRunner::class)
class AthleticsViewModelTest {

    /** Ridge High School's games: yesterday's basketball game, then from today on one of each sport. */
    @get:Rule
    val server = BackendRule { seed ->
        seed.add("scores_schedules", JsonArray().apply {
            // Worked case: 33101 and 33102 share sport id 9022, and 33103 uses 9021. Filtering on
            // 9022 from today leaves only 33102, because 33101 is dated yesterday.
            add(game(33101, "Boys Basketball at Lakeside", "9022", day(-1), "Lakeside HS"))
            add(game(33102, "Girls Basketball vs. North", "9022", day(1), "Ridge Gym"))
            add(game(33103, "Varsity Football at Valley", "9021", day(2), "Valley Field"))
        })
    }

    @Test
    fun thePickedSportsAndDayNarrowTheListAndTheCalendarMarksGameDays() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        runBlocking {
            (graph.liveFeedStore.get() as LiveFeedStore).loadSchools(966)
            graph.currentSchoolUseCase().selectSchool(102)
            (graph.currentSectionUseCase.get() as CurrentSectionUseCase).selectSection(1022)
        }
        val viewModel = ViewModelProvider(activity)[AthleticsViewModel::class.java]
        val list = PublicSections.Shown(viewModel.pagingData)

        // Waiting for all three seeded games first means the later size-1 wait sees the filtered
        // result, not a list that has not loaded yet.
        list.await { it.size == 3 }
        viewModel.selectedFilterIds = arrayListOf(9022)
        viewModel.selectDate(day())
        val basketballFromTheDay = list.await { it.size == 1 }.map { it as AthleticsScoreSchedule }
        list.close()

        assertEquals(listOf("Girls Basketball vs. North"), basketballFromTheDay.map { it.title })

        var days: List<CalendarDay>? = null
        viewModel.eventsLiveData.observeForever { days = it }
        // Each loop iteration sleeps 20 ms and then runs pending main-looper tasks, so posted
        // LiveData values reach the observer; the loop ends at the deadline even if nothing
        // arrives.
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.months.value == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        viewModel.applyFilters(emptyList())
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Only game days whose year prefix matches the current year are expected. Near a year
        // boundary, day(-1) or day(2) can drop out. If none match, the second loop is skipped and
        // an empty list is expected.
        val gameDays = listOf(day(-1), day(1), day(2)).filter { it.startsWith("$year-") }
        while (days.orEmpty().isEmpty() && gameDays.isNotEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // The comparison is order-sensitive, so the marked days must come back in the same order
        // as gameDays.
        assertEquals(gameDays, days.orEmpty().map { it.yearMonthDay })
    }
}
