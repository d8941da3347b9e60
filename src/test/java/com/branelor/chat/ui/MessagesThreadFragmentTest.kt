package com.branelor.chat.ui

import android.Manifest
import android.os.Bundle
import android.os.Looper
import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatList
import app.chat.thread.ChatThreadMessagesList
import app.core.EncryptedPrefs
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import com.branelor.ruralvista.R
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.material.R as MaterialR
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.members.MessageInfoViewHolder

/**
 * E2 and E4 from the app's start: in the class's Messages tab, tapping the thread opens it on the messages the backend
 * serves (oldest first, the thread marked read); a text typed and sent in the sender box reaches the backend.
 * A message posted to the open thread elsewhere is pushed over the thread's socket and listed (E2's live updates).
 * E14: a member's message translated from its options shows the backend's translation, and its original again.
 * I1: opening the thread logs its ViewChatThread event, which reaches Firebase Analytics (its own event listener sees it).
 */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aTappedThreadShowsItsMessagesAndSendsAText() {
        val thread = openThreadFromStart()
        val rows = thread.binding.messagesList
        val bodies = (0 until rows.childCount).map {
            (rows.getChildViewHolder(rows.getChildAt(it)) as MessageInfoViewHolder).binding.bodyText.text.toString()
        }
        assertEquals("Yes, please see the reading log.", bodies.last())
        Screens.await { unreadOnTheBackend() == 0 }

        thread.binding.senderBox.messageInput.setText("See you at pickup")
        Screens.tap(thread.binding.senderBox.findViewById<android.view.View>(MaterialR.id.text_input_end_icon))
        val repository = Screens.graph().chatThreadRepository.get() as ChatThreadRepository
        Screens.await {
            runBlocking { repository.fetchMessages("thread-1", null, 0, null) }
                .let { ((it as SuccessUiState).data as ChatThreadMessagesList).messages.first().content == "See you at pickup" }
        }
    }

    /** The user's own message is laid out as sent, the teacher's as received: each by the sender the thread's mapper gives it. */
    @Test
    fun theUsersOwnMessageShowsAsSentTheTeachersAsReceived() {
        val rows = openThreadFromStart().binding.messagesList
        val layouts = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)).itemViewType }
        assertEquals(listOf(R.layout.received_message_list_item, R.layout.sent_message_list_item, R.layout.received_message_list_item), layouts)
    }

    /** E2's live updates: a message posted to the open thread elsewhere (the user's other device) shows, pushed over the thread's socket. */
    @Test
    fun aMessagePostedElsewhereShowsInTheOpenThread() {
        val thread = openThreadFromStart()
        val token = (Screens.graph().encryptedPrefs.get() as EncryptedPrefs).getString("user_token", "")
        OkHttpClient().newCall(Request.Builder().url(server.backend.baseUrl() + "v1/chat_threads/thread-1/messages")
            .header("Authorization", if (token.startsWith("Bearer ")) token else "Bearer $token")
            .post("""{"content": "Sent from the web", "deliveryId": "web-1", "attachment_ids": []}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().close()

        Screens.await { thread.messagesThreadAdapter.currentList.any { it.content == "Sent from the web" } }
        assertEquals("Sent from the web", thread.messagesThreadAdapter.currentList.last().content)
    }

    @Test
    fun aMessageTranslatedFromItsOptionsShowsTheTranslationThenTheOriginal() {
        val thread = openThreadFromStart()
        val language = Locale.getDefault()
        Locale.setDefault(Locale("es"))
        try {
            val translated = "Hola! Leo did excelente trabajo en el proyecto hoy."
            Screens.tap(thread.firstMessageOption(R.id.btn_translate_message))
            Screens.await { thread.firstMessage().bodyText.text.toString() == translated }
            assertEquals(translated, thread.firstMessage().bodyText.text.toString())

            Screens.tap(thread.firstMessageOption(R.id.btn_translate_message))
            Screens.await { thread.firstMessage().bodyText.text.toString() != translated }
            assertEquals("Hello! Leo did great work on the project today.", thread.firstMessage().bodyText.text.toString())
        } finally {
            Locale.setDefault(language)
        }
    }

    /** I1: the event reaches the real measurement client in-process (nothing leaves the machine); Crashlytics listens the same way. */
    @Test
    fun openingAThreadLogsItsViewEventToAnalytics() {
        // the manifest's install-time permissions, which Robolectric leaves ungranted; the client looks again a second on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val logged = CopyOnWriteArrayList<Bundle>()
        AppMeasurementSdk.getInstance(RuntimeEnvironment.getApplication())
            .registerOnMeasurementEventListener { _, name, params, _ -> if (name == "ViewChatThread") logged += params }
        openThreadFromStart()
        Screens.await { logged.isNotEmpty() }
        assertEquals("thread-1", logged.firstOrNull()?.getString("ThreadId"))
    }

    /** From the app's start: the class's Messages tab, its thread opened. */
    private fun openThreadFromStart(): MessagesThreadFragment {
        val activity = signInOnScreen()
        return ChatSession.openThread(activity)
    }

    private fun MessagesThreadFragment.firstMessage() =
        (binding.messagesList.findViewHolderForAdapterPosition(0) as MessageInfoViewHolder).binding

    /** The teacher's first message long pressed: the option [id] of the sheet it opens. */
    private fun MessagesThreadFragment.firstMessageOption(id: Int): android.view.View {
        firstMessage().cardView.performLongClick()
        Screens.await { childFragmentManager.fragments.any { it is MessageOptionsBottomSheetDialog && it.isResumed } }
        return childFragmentManager.fragments.filterIsInstance<MessageOptionsBottomSheetDialog>().single { it.isResumed }
            .requireView().findViewById(id)
    }

    private fun unreadOnTheBackend() = runBlocking {
        ((Screens.graph().chatRealtimeManager().fetchChatList(null, 20) as SuccessUiState).data as ChatList).chats.single().unreadMessagesCount
    }
}
