package com.branelor.chat.ui

import android.view.View
import app.chat.messaging.ChatThreadRepository
import app.core.EncryptedPrefs
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import com.branelor.ruralvista.R
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.members.MessageInfoViewHolder

/**
 * E11 and E12 from the app's start: in the opened thread, a long press on another member's message opens its options;
 * "Report message" opens the report screen, and a reason picked and submitted flags the message on the backend
 * (POST v1/messages/{id}/flag) with the typed text and returns to the thread.
 */
@RunWith(RobolectricTestRunner::class)
class ReportMessageFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aMessagesOptionsReportItToTheBackend() {
        // the district has flagged messages on: the log-in's set-up keeps its mobile settings
        val activity = signInOnScreen()
        val thread = ChatSession.openThread(activity)

        val rows = thread.binding.messagesList
        (rows.getChildViewHolder(rows.getChildAt(0)) as MessageInfoViewHolder).binding.cardView.performLongClick()
        Screens.await { thread.childFragmentManager.fragments.any { it is MessageOptionsBottomSheetDialog && it.view != null } }
        val options = thread.childFragmentManager.fragments.filterIsInstance<MessageOptionsBottomSheetDialog>().single()
        val option = options.requireView().findViewById<View>(R.id.btn_report_message)
        assertEquals(View.VISIBLE, option.visibility)
        Screens.tap(option)

        val report = Screens.shown<ReportMessageFragment>(activity)
        report.binding.mEventTypeGroup.check(R.id.rb_bullyng)
        report.binding.mReportEditText.setText("Unkind words about a classmate")
        Screens.await { report.binding.mSubmitButton.isEnabled }
        assertTrue(report.binding.mSubmitButton.isEnabled)
        Screens.tap(report.binding.mSubmitButton)

        Screens.shown<MessagesThreadFragment>(activity) { it !== thread }
        val repository = Screens.graph().chatThreadRepository.get() as ChatThreadRepository
        val flagged = runBlocking { repository.fetchMessages("thread-1", null, 0, null) }
            .let { ((it as SuccessUiState).data as ChatThreadMessagesList).messages.single { m -> m.id == "msg-1" } }
        assertEquals("pending", flagged.flagDetails?.status)
        // the typed text goes with the report (E12)
        assertEquals("Unkind words about a classmate", reportedText("msg-1"))
    }

    /** The text sent with [messageId]'s report, as the backend holds it. */
    private fun reportedText(messageId: String): String {
        val token = EncryptedPrefs(RuntimeEnvironment.getApplication()).getString("user_token", null)
        val request = Request.Builder().url(server.backend.baseUrl() + "v1/chat_threads/thread-1/messages").header("Authorization", token!!).build()
        val messages = JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject["messages"].asJsonArray
        return messages.map { it.asJsonObject }.single { it["id"].asString == messageId }["flagDetails"].asJsonObject["additionalInfo"].asString
    }
}
