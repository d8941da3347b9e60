package com.branelor.chat.ui.messageinfo

import android.view.View
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import com.branelor.chat.ui.ChatSession
import com.branelor.chat.ui.MessageOptionsBottomSheetDialog
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.members.MessageInfoViewHolder
import ui.members.ReceiptViewHolder

/** E10 from the app's start: a message the parent sent opens, from its options, on its details, listing who has seen it by how far each member read. */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadDetailsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theDetailsScreenShowsWhoHasSeenTheMessage() {
        val activity = signInOnScreen()
        val thread = ChatSession.openThread(activity)

        // the long press on the parent's own message opens its options, whose details open the details screen
        val rows = thread.binding.messagesList
        (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) as MessageInfoViewHolder }
            .single { it.binding.bodyText.text.toString() == "Thank you! Homework is due tomorrow, right?" }.binding.cardView.performLongClick()
        Screens.await { thread.childFragmentManager.fragments.any { it is MessageOptionsBottomSheetDialog && it.view != null } }
        Screens.tap(thread.childFragmentManager.fragments.filterIsInstance<MessageOptionsBottomSheetDialog>().single()
            .requireView().findViewById<View>(R.id.tv_details))
        val details = Screens.shown<MessagesThreadDetailsFragment>(activity) { it.binding.primaryRecyclerView.childCount == 1 }

        val seen = details.binding.primaryRecyclerView
        val row = (seen.getChildViewHolder(seen.getChildAt(0)) as ReceiptViewHolder).binding
        assertEquals("Ana Torres", row.subtitleText.text.toString())
        assertEquals(0, details.binding.secondaryRecyclerView.childCount)
    }
}
