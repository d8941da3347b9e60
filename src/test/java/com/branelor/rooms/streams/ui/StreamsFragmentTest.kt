package com.branelor.rooms.streams.ui

import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.selectClass
import app.di.signInOnScreen
import app.di.startRoomsSession
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import app.ui.binding2.AssessmentItemBinding
import app.ui.binding2.AssignmentItemBinding
import app.ui.binding2.AttachmentItemBinding
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.branelor.app.home.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import androidx.work.impl.WorkManagerImpl
import app.core.EncryptedPrefs
import com.branelor.app.application.BlackHatApplication
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D3 from the app's start: with a class selected, the rooms side's first screen (the Streams tab) shows the class's served posts. */
@RunWith(RobolectricTestRunner::class)
class StreamsFragmentTest {

    @get:Rule
    val server = BackendRule()

    /** Whether the backend has the announcement seen by the signed-in parent's ward. */
    private fun seen(announcementId: String): Boolean {
        val token = (Screens.graph().encryptedPrefs.get() as EncryptedPrefs).getString("user_token", "")
        val request = Request.Builder().url(server.backend.baseUrl() + "v1/streams/$announcementId")
            .header("Authorization", if (token.startsWith("Bearer ")) token else "Bearer $token").build()
        return OkHttpClient().newCall(request).execute().use { response ->
            JsonParser.parseString(response.body!!.string()).asJsonObject
                .getAsJsonObject("stream").getAsJsonObject("message").get("seen").asBoolean
        }
    }

    @Test
    fun theStreamTabShowsTheClassPosts() {
        // WorkManager is one a process: this test's application gets its own, over its own graph's worker factory
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        val activity = signInOnScreen()
        assertFalse(seen("stream-ann-1"))
        activity.pick(1, "Math 2", "Streams")
        val list = Screens.shown<StreamsFragment>(activity) { it.binding.streamList.childCount >= 4 }.binding.streamList

        val cards = (0 until list.childCount).map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) }
        assertEquals(4, cards.size)
        // each card shows its text and its served dates
        val announcement = cards.filterIsInstance<AttachmentItemBinding>().single()
        assertEquals("Bring a ruler on Friday.", announcement.descriptionText.text.toString())
        assertEquals("Ana Torres", announcement.title.text.toString())
        assertEquals("DEC 3 | 08:00 AM", announcement.detailText.text.toString())
        val assignments = cards.filterIsInstance<AssignmentItemBinding>()
        assertEquals(listOf("Place value worksheet", "Counting by tens"), assignments.map { it.summaryText.text.toString() })
        assertEquals(listOf("Due Dec 16 at 11:59 PM", "Due Nov 27 at 11:59 PM"), assignments.map { it.authorText.text.toString() })
        val quiz = cards.filterIsInstance<AssessmentItemBinding>().single()
        assertEquals("Addition quiz", quiz.summaryText.text.toString())
        assertEquals("DEC 2 | 08:00 AM", quiz.subtitleText.text.toString())
        assertEquals("Due Dec 19 at 11:59 PM", quiz.authorText.text.toString())

        // the announcement shown is marked seen on the backend (the poller hands it to its worker every 3 s)
        Screens.await { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); seen("stream-ann-1") }
        assertTrue(seen("stream-ann-1"))
    }

    @Test
    fun theLoadedStreamShowsNoOverlayAndItsAnnouncementsTabListsAnnouncementsOnly() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Streams")
        val streams = Screens.shown<StreamsFragment>(activity) { it.binding.streamList.childCount >= 4 }
        assertFalse(streams.binding.progress.isShown)
        Screens.tap(streams.binding.tabs.getTabAt(1)!!.view)
        val list = streams.binding.streamList
        val cards = { (0 until list.childCount).map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) } }
        Screens.await { cards().size == 1 }
        assertEquals(listOf("Bring a ruler on Friday."), cards().map { (it as AttachmentItemBinding).descriptionText.text.toString() })
    }

    @Test
    fun theClassworkTabListsOnlyTheClassWork() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Streams")
        val streams = Screens.shown<StreamsFragment>(activity) { it.binding.streamList.childCount >= 4 }
        Screens.tap(streams.binding.tabs.getTabAt(2)!!.view)
        val list = streams.binding.streamList
        val titles = { (0 until list.childCount).map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) }
            .map { (it as? AssignmentItemBinding)?.summaryText?.text ?: (it as? AssessmentItemBinding)?.summaryText?.text }.map { it.toString() } }
        Screens.await { titles() == listOf("Place value worksheet", "Addition quiz", "Counting by tens") }
        assertEquals(listOf("Place value worksheet", "Addition quiz", "Counting by tens"), titles())
    }

    @Test
    fun aGradedQuizCardOpensItsResults() {
        // the student's own card (a guardian's hides its button)
        val activity = signInOnScreen("bao.nguyen@students.ruralvista.example", "Willow-2026")
        activity.pick(null, "Math 2", "Streams", wards = 0)
        val list = Screens.shown<StreamsFragment>(activity) { it.binding.streamList.childCount >= 3 }.binding.streamList
        Screens.tap((0 until list.childCount).map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) }
            .filterIsInstance<AssessmentItemBinding>().single().collapseButton)

        val results = Screens.shown<com.branelor.rooms.assessments.zalvalia.GradedAssessmentFragment>(activity)
        assertEquals("Addition quiz", results.binding.toolbar.title.toString())
    }

    @Test
    fun aCardsTranslateButtonShowsItsTranslation() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-1", "2041:c-math2")
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(model.MessageType.STREAMS)
        val list = Screens.shown<StreamsFragment>(activity) { it.binding.streamList.childCount >= 4 }.binding.streamList
        val card = { (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? AttachmentItemBinding }.single() }
        val language = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("es"))
        try {
            // performClick: the card's translate button is never shown (the first commit's TranslatableTextViewHolder.bind sets it GONE)
            card().expandButton.performClick()
            Screens.await { card().descriptionText.text.toString() == "Bring a ruler en Viernes." }
            assertEquals("Bring a ruler en Viernes.", card().descriptionText.text.toString())
        } finally {
            java.util.Locale.setDefault(language)
        }
    }

    @Test
    fun aClassWithoutPostsShowsTheEmptyText() {
        val activity = signInOnScreen()
        activity.pick(0, "Science 5", "Streams")
        val streams = Screens.shown<StreamsFragment>(activity) { it.binding.emptyText.isVisible && !it.binding.listProgress.isVisible }
        // the list hides, its empty text shows and its progress hides once the stream loads with no posts
        assertFalse(streams.binding.streamList.isVisible)
        assertTrue(streams.binding.emptyText.isVisible)
    }

    @Test
    fun aPushedAnnouncementOpensItsDetail() {
        val push = android.content.Intent().putExtra("content_type", "stream")
            .putExtra("content", """{"class_id":"2041:c-math2","stream_id":"stream-ann-1","resource_id":"ann-1","wards_ids":["u-student-1"]}""")
        val activity = startRoomsSession(push)

        val detail = Screens.shown<AnnouncementDetailFragment>(activity) { it.binding.statusText.text.isNotEmpty() }
        assertEquals("Bring a ruler on Friday.", detail.binding.statusText.text.toString())
    }

    /** A6 on the stream: notifications off, the prompt shows only while the school has no subscription on (the seed's has). */
    @Test
    fun theNotificationPromptHidesForASchoolWithSubscriptions() {
        val activity = signInOnScreen()
        org.robolectric.Shadows.shadowOf(activity.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        activity.pick(1, "Math 2", "Streams")
        val streams = Screens.shown<StreamsFragment>(activity) { it.binding.streamList.childCount >= 4 }
        Screens.await { !streams.binding.permissionView.isVisible }
        assertFalse(streams.binding.permissionView.isVisible)
    }
}
