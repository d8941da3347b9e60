package com.branelor.chat.ui.attachments

import androidx.databinding.DataBindingUtil
import app.attachments.DocumentAttachmentViewHolder
import app.databinding.FragmentThreadInfoBinding
import app.di.BackendRule
import app.di.Screens
import app.di.startRoomsSession
import com.branelor.app.home.ui.HomeFragment
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.chat.ui.ChatSession
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.chat.ui.threadinfo.rvRecipients
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E9 from the app's start: a thread's info's "see all" opens the thread's attachments screen, which lists the files its
 * messages carry; a row's open button shows its file in the attachment viewer.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadAttachmentsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theThreadsAttachmentsAreListed() {
        val activity = startRoomsSession()
        Screens.shown<HomeFragment>(activity) { true }
        ChatSession.enter(Screens.graph())
        val thread = ChatSession.openThread(activity)
        thread.binding.toolbar.performClick()
        val info = Screens.shown<ThreadInfoFragment>(activity) { info ->
            info.view?.let { DataBindingUtil.getBinding<FragmentThreadInfoBinding>(it) }?.rvRecipients?.childCount == 1
        }

        DataBindingUtil.getBinding<FragmentThreadInfoBinding>(info.requireView())!!.mSeeAllAttachments.performClick()
        val attachments = Screens.shown<MessagesThreadAttachmentsFragment>(activity) { it.binding.mRecyclerView.childCount == 1 }

        val rows = attachments.binding.mRecyclerView
        val row = (rows.getChildViewHolder(rows.getChildAt(0)) as DocumentAttachmentViewHolder).binding
        assertEquals("reading-log.pdf", row.item.fileName)

        // the row's open button shows the file in the attachment viewer (F4)
        row.actionButton.performClick()
        val viewer = Screens.shown<AttachmentViewerFragment>(activity) { it.view != null }
        assertEquals("reading-log.pdf", viewer.attachmentViewModel.currentAttachment.value?.fileName)
    }
}
