package com.branelor.chat.ui

import android.view.View
import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import com.branelor.ruralvista.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.members.MessageInfoViewHolder

/**
 * E13 from the app's start: a message the user reported shows "Remove report" in its options (long press in the
 * thread); the sheet it opens withdraws the report on the backend (PATCH v1/message_flags/{id}/remove).
 */
@RunWith(RobolectricTestRunner::class)
class RemoveMessageFlagBottomSheetDialogTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aReportIsWithdrawnFromTheMessagesOptions() {
        val activity = signInOnScreen()
        // the district has flagged messages on: the log-in's set-up keeps its mobile settings; the user reported msg-1 before
        val repository = Screens.graph().chatThreadRepository.get() as ChatThreadRepository
        assertTrue(runBlocking { repository.flagMessage("msg-1", null, "REASON_TYPE_BULLYING").last() } is SuccessUiState)
        val thread = ChatSession.openThread(activity)

        val rows = thread.binding.messagesList
        (rows.getChildViewHolder(rows.getChildAt(0)) as MessageInfoViewHolder).binding.cardView.performLongClick()
        Screens.await { thread.childFragmentManager.fragments.any { it is MessageOptionsBottomSheetDialog && it.view != null } }
        val options = thread.childFragmentManager.fragments.filterIsInstance<MessageOptionsBottomSheetDialog>().single()
        val option = options.requireView().findViewById<View>(R.id.btn_remove_flag)
        assertEquals(View.VISIBLE, option.visibility)
        Screens.tap(option)

        Screens.await { thread.childFragmentManager.fragments.any { it is RemoveMessageFlagBottomSheetDialog && it.view != null } }
        val sheet = thread.childFragmentManager.fragments.filterIsInstance<RemoveMessageFlagBottomSheetDialog>().single()
        Screens.tap(sheet.binding.submitButton)
        Screens.await { !sheet.isAdded }

        val message = runBlocking { repository.fetchMessages("thread-1", null, 0, null) }
            .let { ((it as SuccessUiState).data as ChatThreadMessagesList).messages.single { m -> m.id == "msg-1" } }
        assertEquals("removed", message.flagDetails?.status)
    }
}
