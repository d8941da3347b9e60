package com.branelor.chat.ui

import android.app.Activity
import android.graphics.Bitmap
import app.chat.attachments.ImageAttachmentViewHolder
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.chat.attachments.AttachmentViewHolder
import app.chat.attachments.AttachmentsAdapter
import app.chat.attachments.DocumentAttachmentViewHolder
import app.databinding2.MessageCardBaseBinding
import app.di.BackendRule
import app.di.Screens
import app.di.signInOnScreen
import com.branelor.chat.ui.attachments.AttachmentOptionsBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ui.members.MessageInfoViewHolder
import java.io.File
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.core.SuccessUiState
import com.branelor.ruralvista.R
import com.google.android.material.R as MaterialR
import kotlinx.coroutines.runBlocking

/**
 * E5 and E6 from the app's start: in a thread, a message's attachment shows inside the message (the seeded reading
 * log); a voice message sent to the thread (the recording handed over as the recorder hands it) plays from its toggle.
 * A file picked in the sender box is uploaded and sent with the message (E5).
 * E9 from the thread: an attachment's Download option saves the backend's file into the document the user picks, and says so.
 */
@RunWith(RobolectricTestRunner::class)
class MessageAttachmentsTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aMessagesAttachmentShowsInItAndAVoiceMessagePlays() {
        // Robolectric's player decodes nothing: it's told each source plays for 1.5 s
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1500, 0) }
        val activity = signInOnScreen()
        val thread = ChatSession.openThread(activity) { attachmentRows(it, 2)?.childCount == 1 }

        val document = attachmentRows(thread, 2)!!.getChildAt(0)
        assertTrue(attachmentRows(thread, 2)!!.getChildViewHolder(document) is DocumentAttachmentViewHolder)
        assertEquals("reading-log.pdf", DataBindingUtil.getBinding<MessageCardBaseBinding>(document)!!.nameText.text.toString())

        val recording = File.createTempFile("Recording_", ".wav").apply { writeBytes(ByteArray(8192)) }
        thread.threadViewModel.sendAudioMessage(recording)
        Screens.await {
            thread.binding.messagesList.scrollToPosition(3)
            attachmentRows(thread, 3)?.childCount == 1
        }
        val voice = attachmentRows(thread, 3)!!
        val play = (voice.getChildViewHolder(voice.getChildAt(0)) as AttachmentViewHolder).binding.playButton
        assertEquals("Play", play.text.toString())
        Screens.tap(play)
        assertTrue((voice.adapter as AttachmentsAdapter).playerAdapter.isPlaying)
        assertEquals("Pause", play.text.toString())
    }

    @Test
    fun anAttachmentDownloadsIntoThePickedDocument() {
        val activity = signInOnScreen()
        val thread = ChatSession.openThread(activity) { attachmentRows(it, 2)?.childCount == 1 }

        // the attachment's row as shown: on a slower machine the list redraws the message while the thread's answers still land
        val row = {
            Screens.await { attachmentRows(thread, 2)?.getChildAt(0)?.isShown == true }
            DataBindingUtil.getBinding<MessageCardBaseBinding>(attachmentRows(thread, 2)!!.getChildAt(0))!!
        }
        // a tap shows the row's time and options button for three seconds
        Screens.tap(row().rootLayout)
        assertEquals(View.VISIBLE, row().timestamp.visibility)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.GONE, row().timestamp.visibility)
        Screens.tap(row().rootLayout)
        Screens.tap(row().optionsButton)
        var sheet: AttachmentOptionsBottomSheetDialog? = null
        Screens.await {
            sheet = thread.childFragmentManager.fragments.filterIsInstance<AttachmentOptionsBottomSheetDialog>().firstOrNull()
            sheet?.view != null
        }
        Screens.tap(sheet!!.binding.downloadButton)

        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        val picked = File.createTempFile("picked", ".pdf")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // written, the screen tells it (ActionHandler.uploadFile's DownloadFileCoroutine, then ShowDownloadSuccessCoroutine)
        Screens.await { activity.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString() == "Download successful" }
        assertEquals("%PDF-1.4\n% placeholder for rooms/reading-log.pdf\n", picked.readText())
    }

    /** E5: a file and a photo picked from the sender box's add button are uploaded, show in the draft and go with the message sent. */
    @Test
    fun aPickedFileIsSentWithTheMessage() {
        val activity = signInOnScreen()
        val thread = ChatSession.openThread(activity)

        Screens.tap(thread.binding.senderBox.findViewById(R.id.btnaddAttachment))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picked = File(activity.cacheDir, "field-trip-form.pdf").apply { writeText("%PDF-1.4 signed form") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val drafts = thread.binding.senderBox.findViewById<RecyclerView>(R.id.rvDocumentsAttachments)
        Screens.await { drafts.childCount == 1 }
        assertEquals("field-trip-form.pdf", thread.threadViewModel.draftAttachments.value!!.single().fileName)
        // a photo picked too shows in the draft's image row
        Screens.tap(thread.binding.senderBox.findViewById(R.id.btnaddAttachment))
        val photoPicker = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "class-photo.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(activity).receiveResult(photoPicker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val images = thread.binding.senderBox.findViewById<RecyclerView>(R.id.rvImagesAttachments)
        Screens.await { images.childCount == 1 }

        thread.binding.senderBox.messageInput.setText("The signed form")
        Screens.tap(thread.binding.senderBox.findViewById(MaterialR.id.text_input_end_icon))
        val repository = Screens.graph().chatThreadRepository.get() as ChatThreadRepository
        fun sent() = runBlocking { repository.fetchMessages("thread-1", null, 0, null) }
            .let { ((it as SuccessUiState).data as ChatThreadMessagesList).messages.first() }
        Screens.await { sent().content == "The signed form" }
        assertEquals(listOf("field-trip-form.pdf", "class-photo.png"), sent().messageAttachments.map { it.fileName })
        // the photo shows in the message, once the socket's copy of it has come too
        val shown = { attachmentRows(thread, 3)?.let { rows -> (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) } }
            ?.filterIsInstance<ImageAttachmentViewHolder>()?.singleOrNull()?.binding?.avatarImage }
        val until = System.currentTimeMillis() + 2_000
        Screens.await { thread.binding.messagesList.scrollToPosition(3); System.currentTimeMillis() > until && shown()?.drawable != null }
        assertNotNull(shown()?.drawable)
        // sent, the draft's attachments are cleared
        Screens.await { drafts.adapter!!.itemCount == 0 }
        assertEquals(0, drafts.adapter!!.itemCount)
    }

    private fun attachmentRows(thread: MessagesThreadFragment, position: Int) =
        (thread.binding.messagesList.findViewHolderForAdapterPosition(position) as MessageInfoViewHolder?)?.binding?.attachmentList
}
