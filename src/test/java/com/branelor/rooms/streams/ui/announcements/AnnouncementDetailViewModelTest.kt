package com.branelor.rooms.streams.ui.announcements

import app.classroom.RoomsSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D4: one stream announcement opened from the class stream, with its class and ward as the subtitle. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementDetailViewModelTest {

    private var session: RoomsSession? = null

    @After
    fun tearDown() {
        session?.close()
    }

    @Test
    fun theTeachersAnnouncementOpensWithItsClassAndWard() {
        val session = RoomsSession("2041:c-math2", "Math 2").also { session = it }
        val viewModel = session.viewModel(AnnouncementDetailViewModel::class.java)
        viewModel.loadAnnouncement("stream-ann-1")
        session.await { viewModel.isLoading.value == false }

        val announcement = viewModel.announcement.value!!
        assertEquals("Bring a ruler on Friday.", announcement.content)
        assertEquals("Math 2", announcement.className)
        assertEquals("Math 2 | ${announcement.wardName}", viewModel.subtitle.value)
        assertTrue(announcement.wardName!!.isNotEmpty())
        assertEquals(false, viewModel.isError.value)
    }

    @Test
    fun anAnnouncementThatIsNotThereIsAnError() {
        val session = RoomsSession("2041:c-math2", "Math 2").also { session = it }
        val viewModel = session.viewModel(AnnouncementDetailViewModel::class.java)
        viewModel.loadAnnouncement("ann-404")
        session.await { viewModel.isLoading.value == false }

        assertEquals(true, viewModel.isError.value)
        assertNull(viewModel.announcement.value)
        assertEquals("ann-404", viewModel.announcementId)
    }
}
