package com.branelor.chat.ui.threadinfo

import app.chat.messaging.ChatThreadRepository
import app.chat.threadinfo.TranslationToggledEvent
import app.classroom.RoomsSession
import com.branelor.chat.ui.ChatSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E8: turning auto-translate on in a thread's info saves the signed-in member's setting on the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class ThreadInfoViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Before
    fun setUp() {
        ChatSession.enter(session)
    }

    private fun parentTranslates(): Boolean = runBlocking {
        (session.graph.chatThreadRepository.get() as ChatThreadRepository).getThreadParticipants("thread-1")
            .single { it.userId == "u-parent-1" }.translateMessages
    }

    @Test
    fun autoTranslateIsSaved() {
        val viewModel = session.viewModel(ThreadInfoViewModel::class.java)

        viewModel.handleAction(TranslationToggledEvent(isEnabled = true, threadId = "thread-1"))
        session.await { parentTranslates() }

        assertTrue(parentTranslates())
    }
}
