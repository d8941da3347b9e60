package com.branelor.rooms.streams.ui

import app.di.BackendRule
import app.di.Screens
import app.di.selectClass
import app.di.startRoomsSession
import app.ui.binding2.AssessmentItemBinding
import app.ui.binding2.AssignmentItemBinding
import app.ui.binding2.AttachmentItemBinding
import androidx.databinding.DataBindingUtil
import com.branelor.app.home.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D3 from the app's start: with a class selected, the rooms side's first screen (the Streams tab) shows the class's served posts. */
@RunWith(RobolectricTestRunner::class)
class StreamsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theStreamTabShowsTheClassPosts() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-1", "2041:c-math2")
        // the rooms menu picks the class's stream tab; the main activity opens it
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(model.MessageType.STREAMS)
        val list = Screens.shown<StreamsFragment>(activity) { it.binding.streamList.childCount >= 4 }.binding.streamList

        val cards = (0 until list.childCount).map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) }
        assertEquals(4, cards.size)
        val announcement = cards.filterIsInstance<AttachmentItemBinding>().single()
        assertEquals("Bring a ruler on Friday.", announcement.item.content)
        assertEquals("Ana Torres", announcement.title.text.toString())
        assertEquals(listOf("Place value worksheet", "Counting by tens"), cards.filterIsInstance<AssignmentItemBinding>().map { it.streamItem.title })
        assertEquals("Addition quiz", cards.filterIsInstance<AssessmentItemBinding>().single().streamsUiState.title)
    }

    @Test
    fun aGradedQuizCardOpensItsResults() {
        val activity = startRoomsSession("kim.nguyen@ruralvista.example", "Maple-2026")
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-3", "2041:c-math2")
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(model.MessageType.STREAMS)
        val list = Screens.shown<StreamsFragment>(activity) { it.binding.streamList.childCount >= 3 }.binding.streamList
        (0 until list.childCount).map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) }
            .filterIsInstance<AssessmentItemBinding>().single().collapseButton.performClick()

        val results = Screens.shown<com.branelor.rooms.assessments.zalvalia.GradedAssessmentFragment>(activity)
        assertEquals("Addition quiz", results.binding.toolbar.title.toString())
    }
}
