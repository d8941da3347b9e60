package com.branelor.chat.ui.attachments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding2.AttachmentDownloadBinding
import app.databinding.FragmentThreadInfoBinding
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.chat.ui.ChatSession
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.chat.ui.threadinfo.rvRecipients
import com.branelor.core.ui.customviews.DownloadButtonProgress
import com.branelor.ruralvista.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.members.AttachmentViewHolder
import java.io.File

/**
 * E9 from the app's start: a thread's info's "see all" opens the thread's attachments screen, which lists the files its
 * messages carry; a row's download button saves its file into the document the user picks, and a tap on the row shows
 * the file in the attachment viewer.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesThreadAttachmentsFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theThreadsAttachmentsAreListed() {
        val activity = signInOnScreen()
        val thread = ChatSession.openThread(activity)
        Screens.tap(thread.binding.toolbar)
        val info = Screens.shown<ThreadInfoFragment>(activity) { info ->
            info.view?.let { DataBindingUtil.getBinding<FragmentThreadInfoBinding>(it) }?.rvRecipients?.childCount == 1
        }

        // the attachments card's label, and its "see all"
        assertEquals(listOf("Attachments", "See all"), listOf(R.id.tvAttachmentsLabel, R.id.tvSeeAllAttachments).map { info.requireView().findViewById<TextView>(it).text.toString() })
        Screens.tap(DataBindingUtil.getBinding<FragmentThreadInfoBinding>(info.requireView())!!.mSeeAllAttachments)
        val attachments = Screens.shown<MessagesThreadAttachmentsFragment>(activity) { it.binding.mRecyclerView.childCount == 1 }

        val rows = attachments.binding.mRecyclerView
        val row = (rows.getChildViewHolder(rows.getChildAt(0)) as AttachmentViewHolder).binding as AttachmentDownloadBinding
        Screens.await { row.sizeText.text.toString() == "reading-log.pdf" }
        assertEquals("reading-log.pdf", row.sizeText.text.toString())

        // the row's download button writes the file into the picked document, then shows it done
        Screens.tap(row.progressButton.findViewById<android.view.View>(R.id.download_button))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        val picked = File.createTempFile("picked", ".pdf")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        Screens.await { row.progressButton.state == DownloadButtonProgress.State.SUCCESS }
        assertEquals(DownloadButtonProgress.State.SUCCESS, row.progressButton.state)
        assertEquals("%PDF-1.4\n% placeholder for rooms/reading-log.pdf\n", picked.readText())

        // a tap on the row shows the file in the attachment viewer (F4)
        Screens.tap(row.root)
        val viewer = Screens.shown<AttachmentViewerFragment>(activity) { it.view != null }
        assertEquals("reading-log.pdf", viewer.attachmentViewModel.currentAttachment.value?.fileName)
    }
}
