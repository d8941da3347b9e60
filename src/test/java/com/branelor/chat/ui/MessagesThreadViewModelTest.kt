package com.branelor.chat.ui

import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.chat2.SendMessage
import app.classroom.RoomsSession
import app.core.SuccessUiState
import app.media.PublicSections
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.stubs.BackendRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E4: the thread screen's view model, from Hilt's factory, resends a message that failed, against the replacement
 * backend (reading, sending and translating from the screen: MessagesThreadFragmentTest; reporting and withdrawing a
 * report from a message's options: ReportMessageFragmentTest, RemoveMessageFlagBottomSheetDialogTest).
 */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadViewModelTest {

    private lateinit var session: RoomsSession
    private lateinit var viewModel: MessagesThreadViewModel

    @Before
    fun setUp() {
        session = RoomsSession("2041:c-math2", "Math 2")
        ChatSession.enter(session)
        viewModel = session.viewModel(MessagesThreadViewModel::class.java)
        viewModel.loadThread(ThreadUI("thread-1", emptyList()))
    }

    @After
    fun tearDown() = session.close()

    private val repository get() = session.graph.chatThreadRepository.get() as ChatThreadRepository

    private fun newestOnTheBackend() = runBlocking {
        ((repository.fetchMessages("thread-1", null, 0, null) as SuccessUiState).data as ChatThreadMessagesList).messages.first()
    }

    private fun stored(done: (List<MessageUI>) -> Boolean): List<MessageUI> {
        val shown = PublicSections.Shown(runBlocking { viewModel.observeThreadState() })
        return shown.await(done = done).also { shown.close() }
    }

    @Test
    fun e4AFailedMessageIsResent() {
        BackendRoute.pointAt("http://127.0.0.1:1/")
        viewModel.handleAction(SendMessage("Running late today"))
        val failed = stored { list -> list.any { it.status == 2 } }.first { it.status == 2 }
        assertEquals("Running late today", failed.content)
        BackendRoute.pointAt(session.backend.baseUrl())

        viewModel.resendMessage(failed)
        val resent = stored { list -> list.any { it.content == "Running late today" && it.status != 2 } }

        assertEquals(1, resent.count { it.content == "Running late today" })
        assertTrue(resent.none { it.status == 2 })
        assertEquals("Running late today", newestOnTheBackend().content)
    }
}
