/*
 * Drives the Streams screen through the app's own sign-in and class-picking steps against a
 * BackendRule backend, then asserts on the rendered rows and the screens they lead to. Rows are
 * matched by their data-binding type, since the list mixes announcement, assignment and assessment
 * cards. Every test waits with Screens.shown or Screens.await for the loaded state before
 * asserting, because the list fills asynchronously. The seen helper queries the backend over HTTP
 * with the stored sign-in token, so a side effect the UI never shows can still be checked.
 */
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

    /**
     * Each test gets the backend this rule serves; the seen helper builds its URL from
     * server.backend.baseUrl().
     */
    @get:Rule
    val server = BackendRule()

    /** Whether the backend has the announcement seen by the signed-in parent's ward. */
    private fun seen(announcementId: String): Boolean {
        // The token is the one sign-in stored, so seen only works after signInOnScreen has run.
        val token = (Screens.graph().encryptedPrefs.get() as EncryptedPrefs).getString("user_token", "")
        // The prefix is added only when the stored token lacks it, so either stored form yields
        // exactly one "Bearer " in the header.
        val request = Request.Builder().url(server.backend.baseUrl() + "v1/streams/$announcementId")
            .header("Authorization", if (token.startsWith("Bearer ")) token else "Bearer $token").build()
        // use closes the response after reading; a missing body or a missing stream, message or
        // seen field throws, which fails the test instead of reading as false.
        return OkHttpClient().newCall(request).execute().use { response ->
            JsonParser.parseString(response.body!!.string()).asJsonObject
                .getAsJsonObject("stream").getAsJsonObject("message").get("seen").asBoolean
        }
    }

    @Test
    fun theStreamTabShowsTheClassPosts() {
        // WorkManager is one a process: this test's application gets its own, over its own graph's worker factory
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication
        // This runs before signInOnScreen, so work enqueued from sign-in onward goes to this
        // instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        val activity = signInOnScreen()
        // Checked first so that the final assertTrue proves showing the stream marked it, not the
        // seed.
        assertFalse(seen("stream-ann-1"))
        activity.pick(1, "Math 2", "Streams")
        // At least four rows must be bound before reading, or Screens.rows could see a partly
        // filled list.
        val list = Screens.shown<StreamsFragment>(activity) { (it.binding.streamList.adapter?.itemCount ?: 0) >= 4 }.binding.streamList

        // each card's kind with its texts, read while it is in view (a card scrolled away is reused for another post)
        val cards = Screens.rows(list) { row ->
            when (val card = DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(row)) {
                is AttachmentItemBinding -> card to listOf(card.descriptionText.text.toString(), card.title.text.toString(), card.detailText.text.toString())
                is AssignmentItemBinding -> card to listOf(card.summaryText.text.toString(), card.authorText.text.toString())
                is AssessmentItemBinding -> card to listOf(card.summaryText.text.toString(), card.subtitleText.text.toString(), card.authorText.text.toString())
                else -> card to emptyList<String>()
            }
        }
        // Exactly four: the single announcement, two assignments and one assessment asserted
        // below.
        assertEquals(4, cards.size)
        // each card shows its text and its served dates
        val announcement = cards.filter { it.first is AttachmentItemBinding }.single().second
        // Index 0 is descriptionText, 1 is title and 2 is detailText, in the order the lambda
        // above lists them.
        assertEquals("Bring a ruler on Friday.", announcement[0])
        assertEquals("Ana Torres", announcement[1])
        assertEquals("DEC 3 | 08:00 AM", announcement[2])
        // Order follows the rows' order in the list, so the two assignments must appear in this
        // order.
        val assignments = cards.filter { it.first is AssignmentItemBinding }.map { it.second }
        assertEquals(listOf("Place value worksheet", "Counting by tens"), assignments.map { it[0] })
        assertEquals(listOf("Due Dec 16 at 11:59 PM", "Due Nov 27 at 11:59 PM"), assignments.map { it[1] })
        val quiz = cards.filter { it.first is AssessmentItemBinding }.single().second
        assertEquals("Addition quiz", quiz[0])
        // For the assessment card, subtitleText holds the post date and authorText holds the due
        // date.
        assertEquals("DEC 2 | 08:00 AM", quiz[1])
        assertEquals("Due Dec 19 at 11:59 PM", quiz[2])

        // the announcement shown is marked seen on the backend (the poller hands it to its worker every 3 s)
        Screens.await { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); seen("stream-ann-1") }
        assertTrue(seen("stream-ann-1"))
    }

    @Test
    fun theLoadedStreamShowsNoOverlayAndItsAnnouncementsTabListsAnnouncementsOnly() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Streams")
        val streams = Screens.shown<StreamsFragment>(activity) { (it.binding.streamList.adapter?.itemCount ?: 0) >= 4 }
        // Once four rows are bound, the loading overlay must be hidden.
        assertFalse(streams.binding.progress.isShown)
        // Tab 1 is the announcements tab; tapping its view switches the list's contents.
        Screens.tap(streams.binding.tabs.getTabAt(1)!!.view)
        val list = streams.binding.streamList
        // A lambda so the rows are re-read on every call; the hard cast fails the test if a
        // non-announcement row remains.
        val cards = { Screens.rows(list) { (DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as AttachmentItemBinding).descriptionText.text.toString() } }
        // Waits for the four stream rows to be replaced by the tab's single one.
        Screens.await { (list.adapter?.itemCount ?: 0) == 1 }
        assertEquals(listOf("Bring a ruler on Friday."), cards())
    }

    @Test
    fun theClassworkTabListsOnlyTheClassWork() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Streams")
        val streams = Screens.shown<StreamsFragment>(activity) { (it.binding.streamList.adapter?.itemCount ?: 0) >= 4 }
        Screens.tap(streams.binding.tabs.getTabAt(2)!!.view)
        val list = streams.binding.streamList
        // Reads summaryText from either classwork card type; a row of any other type would give
        // the text "null".
        val titles = { Screens.rows(list) { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it)
            .let { card -> (card as? AssignmentItemBinding)?.summaryText?.text ?: (card as? AssessmentItemBinding)?.summaryText?.text }.toString() } }
        // the rows are read once the tab's three posts have replaced the stream's four (a row read while they change may be gone)
        Screens.await { (list.adapter?.itemCount ?: 0) == 3 && titles() == listOf("Place value worksheet", "Addition quiz", "Counting by tens") }
        // Order is assignment, quiz, assignment, so classwork is interleaved as served rather than
        // grouped by kind.
        assertEquals(listOf("Place value worksheet", "Addition quiz", "Counting by tens"), titles())
    }

    @Test
    fun aGradedQuizCardOpensItsResults() {
        // the student's own card (a guardian's hides its button)
        val activity = signInOnScreen("bao.nguyen@students.ruralvista.example", "Willow-2026")
        // Signed in as a student rather than a guardian, so the quiz card shows its button.
        activity.pick(null, "Math 2", "Streams", wards = 0)
        val list = Screens.shown<StreamsFragment>(activity) { (it.binding.streamList.adapter?.itemCount ?: 0) >= 3 }.binding.streamList
        // single fails if there are zero or several assessment rows, so the index is that of the
        // only quiz card.
        val quiz = Screens.rows(list) { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) is AssessmentItemBinding }.withIndex().single { it.value }.index
        // The button tapped is collapseButton; the test expects it to open the graded results.
        Screens.tap((DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(Screens.row(list, quiz)) as AssessmentItemBinding).collapseButton)

        // The results screen appears only if the tap navigated.
        val results = Screens.shown<com.branelor.rooms.assessments.zalvalia.GradedAssessmentFragment>(activity)
        assertEquals("Addition quiz", results.binding.toolbar.title.toString())
    }

    /**
     * Enters through startRoomsSession and a direct class and tab selection instead of the sign-in
     * screens.
     */
    @Test
    fun aCardsTranslateButtonShowsItsTranslation() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity)
        activity.selectClass("u-student-1", "2041:c-math2")
        (Screens.graph().classesViewModel.get() as app.rooms.classes.ClassesViewModel).selectTab(model.MessageType.STREAMS)
        // selectTab above switches to STREAMS, and this waits for four rows.
        val list = Screens.shown<StreamsFragment>(activity) { (it.binding.streamList.adapter?.itemCount ?: 0) >= 4 }.binding.streamList
        val announcement = Screens.rows(list) { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) is AttachmentItemBinding }.withIndex().single { it.value }.index
        // A lambda so each call fetches the current binding of that row position, since the view
        // can be rebound while waiting.
        val card = { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(Screens.row(list, announcement)) as AttachmentItemBinding }
        // The default locale is saved, switched to Spanish for the translation target, and
        // restored in finally so later tests keep the original.
        val language = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("es"))
        try {
            // performClick: the card's translate button is never shown (the first commit's TranslatableTextViewHolder.bind sets it GONE)
            card().expandButton.performClick()
            // Waits for the served translation to replace the description text.
            Screens.await { card().descriptionText.text.toString() == "Bring a ruler en Viernes." }
            assertEquals("Bring a ruler en Viernes.", card().descriptionText.text.toString())
        } finally {
            java.util.Locale.setDefault(language)
        }
    }

    /**
     * Science 5 is picked because its stream has no posts.
     */
    @Test
    fun aClassWithoutPostsShowsTheEmptyText() {
        val activity = signInOnScreen()
        activity.pick(0, "Science 5", "Streams")
        // Both conditions are awaited, as the empty text could show before the list's progress
        // hides.
        val streams = Screens.shown<StreamsFragment>(activity) { it.binding.emptyText.isVisible && !it.binding.listProgress.isVisible }
        // the list hides, its empty text shows and its progress hides once the stream loads with no posts
        assertFalse(streams.binding.streamList.isVisible)
        assertTrue(streams.binding.emptyText.isVisible)
    }

    @Test
    fun aPushedAnnouncementOpensItsDetail() {
        // The extras stand for a received push: content_type selects the stream kind and content
        // names the class, stream post, announcement and wards.
        val push = android.content.Intent().putExtra("content_type", "stream")
            .putExtra("content", """{"class_id":"2041:c-math2","stream_id":"stream-ann-1","resource_id":"ann-1","wards_ids":["u-student-1"]}""")
        // The push intent starts the session, so the detail must open without any tap.
        val activity = startRoomsSession(push)

        // Waits until the announcement's text is bound, not just until the fragment is attached.
        val detail = Screens.shown<AnnouncementDetailFragment>(activity) { it.binding.statusText.text.isNotEmpty() }
        assertEquals("Bring a ruler on Friday.", detail.binding.statusText.text.toString())
    }

    /** A6 on the stream: notifications off, the prompt shows only while the school has no subscription on (the seed's has). */
    @Test
    fun theNotificationPromptHidesForASchoolWithSubscriptions() {
        val activity = signInOnScreen()
        // Notifications are turned off through the Robolectric shadow before the stream opens, so
        // the prompt's rule is exercised.
        org.robolectric.Shadows.shadowOf(activity.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        activity.pick(1, "Math 2", "Streams")
        val streams = Screens.shown<StreamsFragment>(activity) { (it.binding.streamList.adapter?.itemCount ?: 0) >= 4 }
        // The prompt is awaited hidden, because the school's subscription state arrives
        // asynchronously.
        Screens.await { !streams.binding.permissionView.isVisible }
        assertFalse(streams.binding.permissionView.isVisible)
    }
}
