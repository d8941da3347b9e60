package com.branelor.chat.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import app.databinding2.MessageThreadBindingBase
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import com.branelor.ruralvista.R
import com.branelor.ruralvista.stubs.BackendRoute
import com.google.android.material.R as MaterialR
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.members.MessageInfoViewHolder

/**
 * E4 from the app's start: a text sent while the backend can't be reached shows in the thread as failed; tapping it
 * opens the failed-message sheet, whose resend (the backend reachable again) posts it and the thread shows it sent, and
 * whose delete takes it off the thread.
 */
@RunWith(RobolectricTestRunner::class)
class MessageFailedBottomSheetDialogTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aFailedMessageIsResentFromItsSheet() {
        val thread = openThreadWithAFailedMessage()
        assertEquals("Running late today", thread.newest()!!.bodyText.text.toString())
        assertNotNull(thread.newest()!!.failedIcon.drawable)

        val sheet = thread.failedMessageSheet()
        assertEquals("Message not sent", sheet.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Resend message", sheet.requireView().findViewById<View>(R.id.cv_resend).label())
        Screens.tap(sheet.requireView().findViewById<View>(R.id.cv_resend))

        Screens.await { !sheet.isAdded && thread.newest()?.failedIcon?.visibility == View.GONE }
        assertFalse(sheet.isAdded)
        assertEquals(View.GONE, thread.newest()!!.failedIcon.visibility)
        assertEquals(4, thread.binding.messagesList.adapter!!.itemCount)
        val repository = Screens.graph().chatThreadRepository.get() as ChatThreadRepository
        val onTheBackend = runBlocking { repository.fetchMessages("thread-1", null, 0, null) }
        assertEquals("Running late today", ((onTheBackend as SuccessUiState).data as ChatThreadMessagesList).messages.first().content)
    }

    @Test
    fun aFailedMessageIsDeletedFromItsSheet() {
        val thread = openThreadWithAFailedMessage()

        val delete = thread.failedMessageSheet().requireView().findViewById<View>(R.id.cv_delete)
        assertEquals("Delete message", delete.label())
        Screens.tap(delete)

        Screens.await { thread.binding.messagesList.adapter!!.itemCount == 3 }
        assertEquals(3, thread.binding.messagesList.adapter!!.itemCount)
        assertEquals("Yes, please see the reading log.", thread.newest()!!.bodyText.text.toString())
    }

    /**
     * From the app's start, the thread with a text sent while the backend can't be reached (a closed local port), shown as
     * failed; the backend can be reached again after.
     */
    private fun openThreadWithAFailedMessage(): MessagesThreadFragment {
        val activity = signInOnScreen()
        val thread = ChatSession.openThread(activity)
        BackendRoute.pointAt("http://127.0.0.1:1/")
        thread.binding.senderBox.messageInput.setText("Running late today")
        Screens.tap(thread.binding.senderBox.findViewById<View>(MaterialR.id.text_input_end_icon))
        Screens.await { thread.newest()?.failedIcon?.visibility == View.VISIBLE }
        BackendRoute.pointAt(server.backend.baseUrl())
        return thread
    }

    /** The text a sheet's card shows. */
    private fun View.label() = ((this as ViewGroup).getChildAt(0) as TextView).text.toString()

    /** The failed message tapped: the sheet it opens. */
    private fun MessagesThreadFragment.failedMessageSheet(): MessageFailedBottomSheetDialog {
        Screens.tap(newest()!!.cardView)
        Screens.await { childFragmentManager.fragments.any { it is MessageFailedBottomSheetDialog && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<MessageFailedBottomSheetDialog>().single()
    }

    /** The thread's newest message, scrolled to as the user does. */
    private fun MessagesThreadFragment.newest(): MessageThreadBindingBase? {
        val rows = binding.messagesList
        val last = rows.adapter!!.itemCount - 1
        rows.scrollToPosition(last)
        return (rows.findViewHolderForAdapterPosition(last) as MessageInfoViewHolder?)?.binding
    }
}
