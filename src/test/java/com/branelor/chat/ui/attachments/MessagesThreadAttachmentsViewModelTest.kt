package com.branelor.chat.ui.attachments

import app.classroom.RoomsSession
import com.branelor.chat.ui.ChatSession
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E9: a thread's attachments, from the messages of the thread on the replacement backend that carry files. */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadAttachmentsViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Before
    fun setUp() {
        ChatSession.enter(session)
    }

    @Test
    fun theThreadsAttachmentsAreShown() {
        val viewModel = session.viewModel(MessagesThreadAttachmentsViewModel::class.java)
        viewModel.datasourceFactory.threadId = "thread-1"

        viewModel.pagedList.observeForever { }
        session.await { !viewModel.pagedList.value.isNullOrEmpty() }

        val attachments = viewModel.pagedList.value!!.toList()
        assertEquals(listOf("reading-log.pdf"), attachments.map { it.fileName })
        assertEquals("application/pdf", attachments.single().mimeType)
    }
}
