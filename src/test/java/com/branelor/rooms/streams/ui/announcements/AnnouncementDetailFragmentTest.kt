package com.branelor.rooms.streams.ui.announcements

import androidx.core.os.bundleOf
import app.core.OnceValueHolder
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.Screens
import app.di.startRoomsSession
import app.rooms.classes.ClassesViewModel
import com.branelor.app.home.ui.HomeFragment
import com.branelor.ruralvista.R
import model.AssignmentDetails
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * D4 from the app's start: with a class selected, the announcement detail destination (the stream's announcement
 * action; the stream itself is not in the build yet) shows the served announcement, its author and its class and ward.
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementDetailFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun anAnnouncementOpensWithItsTextAuthorAndClass() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        (graph.classesViewModel.get() as ClassesViewModel).selectedClass.value =
            OnceValueHolder(AssignmentDetails(name = "Math 2", classId = "2041:c-math2"))

        activity.navigateTo(R.id.announcement_details_fragment, bundleOf("announcementId" to "stream-ann-1"))
        val detail = Screens.shown<AnnouncementDetailFragment>(activity) { it.binding.toolbar.subtitle != null }

        assertEquals("Bring a ruler on Friday.", detail.binding.item.content)
        assertEquals("Ana Torres", detail.binding.titleText.text.toString())
        assertEquals("Math 2 | ${detail.binding.item.wardName}", detail.binding.toolbar.subtitle.toString())
    }
}
