package com.branelor.chat.ui.messageinfo

import app.chat2.ActionMessageToDetails
import app.di.BackendRule
import app.di.Screens
import app.di.startRoomsSession
import app.main.flow.NavigationTab
import app.main.flow.destinationId
import com.branelor.app.home.ui.HomeFragment
import com.branelor.chat.ui.ChatSession
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.members.ReceiptViewHolder

/** E10 from the app's start: a message the parent sent opens on its details, listing who has seen it by how far each member read. */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadDetailsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theDetailsScreenShowsWhoHasSeenTheMessage() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity) { true }
        ChatSession.enter(Screens.graph())
        activity.navigateTo(NavigationTab.MESSAGES.destinationId, null)
        Screens.shown<MessagesListFragment>(activity) { it.binding.messagesList.childCount == 1 }

        val sent = MessageUI(id = "msg-2", chatThreadId = "thread-1", content = "Thank you! Homework is due tomorrow, right?",
            createdAt = "2026-12-05T16:00:00Z", createdBy = RecipientUI(userId = "u-parent-1"))
        activity.navController.navigate(ActionMessageToDetails(sent, null))
        val details = Screens.shown<MessagesThreadDetailsFragment>(activity) { it.binding.primaryRecyclerView.childCount == 1 }

        val seen = details.binding.primaryRecyclerView
        val row = (seen.getChildViewHolder(seen.getChildAt(0)) as ReceiptViewHolder).binding
        assertEquals("Ana Torres", row.subtitleText.text.toString())
        assertEquals(0, details.binding.secondaryRecyclerView.childCount)
    }
}
