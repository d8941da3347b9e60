package com.branelor.media.events.ui

import androidx.lifecycle.ViewModelProvider
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.media.PublicSections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** C5 from the app's start: the events view model from Hilt's factory lists the current section's events, and a day chosen on the calendar narrows them to that day on. */
@RunWith(RobolectricTestRunner::class)
class EventsViewModelTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theEventsSectionListsItsEventsFromTheChosenDay() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        PublicSections.open((activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC, 1013)
        val viewModel = ViewModelProvider(activity)[EventsViewModel::class.java]
        val list = PublicSections.Shown(viewModel.eventsFlow)

        val all = list.await { it.size == 5 }
        viewModel.selectDate("2026-12-18")
        val fromTheDay = list.await { it.size == 2 }
        list.close()

        assertEquals(listOf("Fall Book Fair", "PTA Meeting", "Winter Concert", "Winter Break Begins", "School Resumes"), all.map { it.title })
        assertEquals("Dec 17, 2026 6:00 PM", all[2].formatted_start)
        assertEquals(listOf("Winter Break Begins", "School Resumes"), fromTheDay.map { it.title })
    }
}
