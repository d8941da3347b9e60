/*
 * Checks the stream view model's translation on its own, without any screen. The RoomsSession rule
 * provides the class and builds the view model; the device locale is switched to Spanish for the
 * test and restored afterwards. A click on the announcement starts the translation, which is
 * awaited on the post object itself.
 */
package com.branelor.rooms.streams.ui

import app.classroom.RoomsSession
import app.media.PublicSections
import nf.AnnouncementUI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D3: a post of the class stream translated into the device's language (the list itself: StreamsFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class StreamsViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Test
    fun aPostTranslatesIntoTheDeviceLanguage() {
        val language = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("es"))
        try {
            val viewModel = session.viewModel(StreamsViewModel::class.java)
            // Shown observes viewModel.streams until close, so the list is read from a live
            // source.
            val list = PublicSections.Shown(viewModel.streams)
            // Waits for at least three posts; single fails unless exactly one is an announcement.
            val announcement = list.await { it.size >= 3 }.filterIsInstance<AnnouncementUI>().single()
            list.close()

            viewModel.onStreamClicked(announcement)
            // The same announcement object is updated in place, so its flag is polled.
            session.await { announcement.isTranslated }
            assertEquals("Bring a ruler en Viernes.", announcement.translatedBody)
        } finally {
            java.util.Locale.setDefault(language)
        }
    }
}
