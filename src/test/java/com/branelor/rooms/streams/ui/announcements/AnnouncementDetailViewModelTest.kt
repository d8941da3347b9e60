/*
 * Asks the detail view model for an id the backend does not serve and checks it ends in an error
 * state with no announcement, keeping the requested id.
 */
package com.branelor.rooms.streams.ui.announcements

import app.classroom.RoomsSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D4: an announcement that is not served is an error (the detail from the stream: AnnouncementDetailFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class AnnouncementDetailViewModelTest {

    /**
     * Kept in a field so tearDown can close it even if an assertion fails.
     */
    private var session: RoomsSession? = null

    @After
    fun tearDown() {
        session?.close()
    }

    @Test
    fun anAnnouncementThatIsNotThereIsAnError() {
        // also stores the session before any step can throw.
        val session = RoomsSession("2041:c-math2", "Math 2").also { session = it }
        val viewModel = session.viewModel(AnnouncementDetailViewModel::class.java)
        viewModel.loadAnnouncement("ann-404")
        // Loading ending is the signal; the error flag is read only after it.
        session.await { viewModel.isLoading.value == false }

        assertEquals(true, viewModel.isError.value)
        assertNull(viewModel.announcement.value)
        assertEquals("ann-404", viewModel.announcementId)
    }
}
