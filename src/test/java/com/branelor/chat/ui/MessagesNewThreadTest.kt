package com.branelor.chat.ui

import app.chat.thread.ChatList
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.pick
import app.di.signInOnScreen
import com.branelor.app.main.activity.MainActivity
import com.google.android.material.R as MaterialR
import com.branelor.ruralvista.R
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ui.members.MessageInfoViewHolder

/**
 * E3 from the app's start: the messages list's new-message button opens the thread screen on the class's members; the
 * member picked and a first message sent, the backend holds the thread with them and the message, and the screen shows it.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesNewThreadTest {

    @get:Rule
    val server = BackendRule { seed ->
        // Sam Patel teaches Math 2 too: its members are two
        val classes = seed.getAsJsonArray("classes").map { it.asJsonObject }
        classes.single { it["id"].asString == "2041:c-math2" }.getAsJsonArray("teachers")
            .add(classes.single { it["id"].asString == "2051:c-sci5" }.getAsJsonArray("teachers")[0])
    }

    @Test
    fun aFirstMessageToAPickedMemberStartsTheirThread() {
        val activity = signInOnScreen("kim.nguyen@ruralvista.example", "Maple-2026")
        activity.pick(0, "Math 2", "Messages", wards = 1)
        val screen = openNewThread(activity, "Ana Torres")
        // no thread with her yet (the backend's not found): the box waits for the first message, which creates it
        Screens.await { !screen.binding.senderBox.isEnabled }

        send(screen, "Can we meet on Friday?")
        // the thread created, the message follows it half a second later
        Screens.await { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); threads().singleOrNull()?.let { messages(it.chatId).isNotEmpty() } == true }
        Screens.await { bodies(screen) == listOf("Can we meet on Friday?") }
        assertFalse(screen.binding.recipientsList.isShown)
        val thread = threads().single()
        assertEquals("Ana Torres", thread.title)
        assertTrue(thread.participants.any { it.userId == "u-teacher-1" })
        assertEquals(listOf("Can we meet on Friday?"), messages(thread.chatId))
    }

    @Test
    fun aMemberWithAThreadAlreadyGetsTheMessageThere() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Messages")
        val screen = openNewThread(activity, "Ana Torres")
        Screens.await { bodies(screen).size == 3 }
        // its messages show once each (read twice at once, the found thread's page and its refresh)
        assertEquals(3, screen.messagesThreadAdapter.itemCount)

        send(screen, "Thanks, found it")
        Screens.await { messages("thread-1").first() == "Thanks, found it" }
        assertEquals(listOf("thread-1"), threads().map { it.chatId })
    }

    @Test
    fun aMemberPickedWhenNoThreadCanBeLookedForShowsTheBanner() {
        val activity = signInOnScreen("kim.nguyen@ruralvista.example", "Maple-2026")
        // the members listed, the backend goes away: the lookup of the thread with the picked member fails
        activity.pick(0, "Math 2", "Messages", wards = 1)
        openNewThread(activity, "Ana Torres") { server.backend.stop() }
        val banner = { activity.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString() }
        Screens.await { banner() == activity.getString(R.string.error_create_thread_banner_content) }
        assertEquals("The conversation could not be created. Please try again.", banner())
    }

    /** E3: the new thread's search shows over the class's members; three letters of a name narrow them, and the member picked opens her thread. */
    @Test
    fun threeLettersOfANameNarrowTheMembers() {
        val activity = signInOnScreen()
        activity.pick(1, "Math 2", "Messages")
        Screens.tap(Screens.shown<MessagesListFragment>(activity).binding.scrollButton)
        val screen = Screens.shown<MessagesThreadFragment>(activity) { it.binding.recipientsList.childCount > 0 }
        assertTrue(screen.binding.searchViewContacts.isShown)

        // the search's text, once typing pauses, narrows the members (the class's teachers) to those whose name holds it
        Screens.await { members(screen).sorted() == listOf("Ana Torres", "Sam Patel") }
        screen.binding.searchViewContacts.setQuery("Lee", false)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        Screens.await { members(screen).isEmpty() }
        assertEquals(emptyList<String>(), members(screen))
        screen.binding.searchViewContacts.setQuery("TOR", false)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        Screens.await { members(screen) == listOf("Ana Torres") }
        assertEquals(listOf("Ana Torres"), members(screen))
        // the row shown is bound to her: her avatar, and "Staff" beside her name, not in its place
        val row = (screen.binding.recipientsList.getChildViewHolder(screen.binding.recipientsList.getChildAt(0)) as ui.members.RecipientViewHolder).binding
        assertEquals("Ana", row.avatarImage.contentDescription)
        assertEquals("Staff", row.subtitleText.text.toString())

        // picked, her thread with the user shows, the search gone
        Screens.tap(screen.binding.recipientsList.getChildAt(0))
        Screens.await { bodies(screen).size == 3 }
        assertFalse(screen.binding.searchViewContacts.isShown)
    }

    /** The names the member rows show. */
    private fun members(screen: MessagesThreadFragment) = screen.binding.recipientsList.let { rows ->
        (0 until rows.childCount).map { (rows.getChildViewHolder(rows.getChildAt(it)) as ui.members.RecipientViewHolder).binding.nameText.text.toString() }
    }

    /** From the Messages tab: its new-message button tapped, then [member] picked. */
    private fun openNewThread(activity: MainActivity, member: String, beforePick: () -> Unit = {}): MessagesThreadFragment {
        Screens.tap(Screens.shown<MessagesListFragment>(activity).binding.scrollButton)
        val screen = Screens.shown<MessagesThreadFragment>(activity) { it.binding.recipientsList.childCount > 0 }
        beforePick()
        val rows = screen.binding.recipientsList
        // the recipient rows' own binding (RecipientItemBindingImpl): a row's click picks its member
        Screens.tap((0 until rows.childCount).map { rows.getChildAt(it) }
            .single { (rows.getChildViewHolder(it) as ui.members.RecipientViewHolder).binding.recipient?.fullName == member })
        return screen
    }

    private fun send(screen: MessagesThreadFragment, text: String) {
        screen.binding.senderBox.messageInput.setText(text)
        Screens.tap(screen.binding.senderBox.findViewById<android.view.View>(MaterialR.id.text_input_end_icon))
    }

    private fun bodies(screen: MessagesThreadFragment) = screen.binding.messagesList.let { rows ->
        (0 until rows.childCount).map { (rows.getChildViewHolder(rows.getChildAt(it)) as MessageInfoViewHolder).binding.bodyText.text.toString() }
    }

    private fun threads() = runBlocking {
        ((Screens.graph().chatRealtimeManager().fetchChatList(null, 20) as SuccessUiState).data as ChatList).chats
    }

    private fun messages(threadId: String) = runBlocking {
        ((Screens.graph().chatThreadRepository.get() as app.chat.messaging.ChatThreadRepository).fetchMessages(threadId, null, 0, null) as SuccessUiState)
            .let { (it.data as ChatThreadMessagesList).messages.map { m -> m.content } }
    }
}
