package com.branelor.chat.ui

import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatList
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.startRoomsSession
import com.branelor.app.home.ui.HomeFragment
import com.google.android.material.R as MaterialR
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.members.MessageInfoViewHolder

/**
 * E2 and E4 from the app's start: in the class's Messages tab, tapping the thread opens it on the messages the backend
 * serves (oldest first, the thread marked read); a text typed and sent in the sender box reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aTappedThreadShowsItsMessagesAndSendsAText() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity) { true }
        ChatSession.enter(Screens.graph())
        val thread = ChatSession.openThread(activity)
        val rows = thread.binding.messagesList
        val bodies = (0 until rows.childCount).map {
            (rows.getChildViewHolder(rows.getChildAt(it)) as MessageInfoViewHolder).binding.bodyText.text.toString()
        }
        assertEquals("Yes, please see the reading log.", bodies.last())
        Screens.await { unreadOnTheBackend() == 0 }

        thread.binding.senderBox.messageInput.setText("See you at pickup")
        thread.binding.senderBox.findViewById<android.view.View>(MaterialR.id.text_input_end_icon).performClick()
        val repository = Screens.graph().chatThreadRepository.get() as ChatThreadRepository
        Screens.await {
            runBlocking { repository.fetchMessages("thread-1", null, 0, null) }
                .let { ((it as SuccessUiState).data as ChatThreadMessagesList).messages.first().content == "See you at pickup" }
        }
    }

    private fun unreadOnTheBackend() = runBlocking {
        ((Screens.graph().chatRealtimeManager().fetchChatList(null, 20) as SuccessUiState).data as ChatList).chats.single().unreadMessagesCount
    }
}
