package com.branelor.submit.assignment

import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatList
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import databinding.ViewAssignmentFragmentBindingImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D6's other branch: with no thread with the teacher yet (the backend's not found), the assignment's view creates it, and the composer's message goes there. */
@RunWith(RobolectricTestRunner::class)
class TeacherThreadCreatedTest {

    @get:Rule
    val server = BackendRule { it.getAsJsonArray("chat_threads").remove(0) }

    @Test
    fun theThreadWithTheTeacherIsCreatedForTheMessage() {
        val view = signInOnScreen().openGradedAssignment()
        Screens.await { threads().singleOrNull()?.let { "asg-2" in messages(it.chatId) } == true }
        val thread = threads().single()
        assertEquals(listOf("u-parent-1", "u-teacher-1"), thread.participants.map { it.userId }.sorted())

        val composer = (view.binding as ViewAssignmentFragmentBindingImpl).messageComposer
        composer.messageInput.setText("Is 210 the only one missing?")
        // performClick: the written layout puts the composer in the messages sheet's start drawer, which nothing opens
        composer.sendButton.performClick()
        Screens.await { messages(thread.chatId).firstOrNull() == "Is 210 the only one missing?" }
        assertEquals("Is 210 the only one missing?", messages(thread.chatId).first())
    }

    private fun threads() = runBlocking {
        ((Screens.graph().chatRealtimeManager().fetchChatList(null, 20) as SuccessUiState).data as ChatList).chats
    }

    private fun messages(threadId: String) = runBlocking {
        ((Screens.graph().chatThreadRepository.get() as ChatThreadRepository).fetchMessages(threadId, null, 0, null) as SuccessUiState)
            .let { (it.data as ChatThreadMessagesList).messages.map { m -> m.content } }
    }
}
