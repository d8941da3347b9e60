package com.branelor.chat.ui.messageinfo

import app.classroom.RoomsSession
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E10: who has seen a message the parent sent, by how far each member of the thread has read on the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadDetailsViewModelTest {

    @get:Rule
    val session = RoomsSession("2041:c-math2", "Math 2")

    @Test
    fun aSentMessageIsSeenByTheMembersWhoReadPastIt() {
        val viewModel = session.viewModel(MessagesThreadDetailsViewModel::class.java)
        val sent = MessageUI(id = "msg-2", chatThreadId = "thread-1", createdAt = "2026-12-05T16:00:00Z",
            createdBy = RecipientUI(userId = "u-parent-1"))

        viewModel.loadMessageDetails(sent)
        session.await { viewModel.loading.value == false }

        assertEquals(listOf("Ana Torres"), viewModel.state.value!!.map { "${it.firstName} ${it.lastName}" })
        assertEquals(emptyList<Any>(), viewModel.messages.value)
    }
}
