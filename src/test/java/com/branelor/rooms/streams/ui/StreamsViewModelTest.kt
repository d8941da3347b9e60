package com.branelor.rooms.streams.ui

import app.classroom.RoomsSession
import app.core.EncryptedPrefs
import app.media.PublicSections
import androidx.work.impl.WorkManagerImpl
import com.branelor.app.application.BlackHatApplication
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import nf.AnnouncementUI
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** D3: the class stream marks the announcements it showed as seen (the list itself: StreamsFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class StreamsViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Before
    fun setUp() {
        // WorkManager is one a process: this test's application gets its own, over its own graph's worker factory
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
    }

    @Test
    fun theShownAnnouncementsAreMarkedSeen() {
        val viewModel = session.viewModel(StreamsViewModel::class.java)
        val list = PublicSections.Shown(viewModel.streams)
        val items = list.await { it.size >= 3 }
        list.close()

        val announcement = items.filterIsInstance<AnnouncementUI>().single()
        assertFalse(seen(announcement.id))

        viewModel.addPendingRequest(0, announcement)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        session.await { seen(announcement.id) }
        assertTrue(seen(announcement.id))
    }

    @Test
    fun aPostTranslatesIntoTheDeviceLanguage() {
        val language = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("es"))
        try {
            val viewModel = session.viewModel(StreamsViewModel::class.java)
            val list = PublicSections.Shown(viewModel.streams)
            val announcement = list.await { it.size >= 3 }.filterIsInstance<AnnouncementUI>().single()
            list.close()

            viewModel.onStreamClicked(announcement)
            session.await { announcement.isTranslated }
            assertEquals("Bring a ruler en Viernes.", announcement.translatedBody)
        } finally {
            java.util.Locale.setDefault(language)
        }
    }

    /** Whether the backend has the announcement seen by the signed-in parent's ward. */
    private fun seen(announcementId: String): Boolean {
        val token = (session.graph.encryptedPrefs.get() as EncryptedPrefs).getString("user_token", "")
        val request = Request.Builder().url(session.backend.baseUrl() + "v1/streams/$announcementId")
            .header("Authorization", if (token.startsWith("Bearer ")) token else "Bearer $token").build()
        return OkHttpClient().newCall(request).execute().use { response ->
            JsonParser.parseString(response.body!!.string()).asJsonObject
                .getAsJsonObject("stream").getAsJsonObject("message").get("seen").asBoolean
        }
    }
}
