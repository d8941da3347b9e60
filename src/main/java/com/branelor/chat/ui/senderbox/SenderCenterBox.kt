package com.branelor.chat.ui.senderbox

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentActionListener
import app.attachments.AttachmentInputController
import app.attachments.AttachmentListener
import app.attachments.DocumentAttachmentAdapter
import app.attachments.HorizontalSpacingDecoration
import app.attachments.ImageAttachmentAdapter
import attachments.AttachmentUI as Attachment2
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SenderCenterBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AttachmentActionListener {

    private var listener: AttachmentListener? = null

    private val imagesAdapter = ImageAttachmentAdapter(this)

    private val documentsAdapter = DocumentAttachmentAdapter(this)

    private val imagesList: RecyclerView

    private val documentsList: RecyclerView

    private val messageEditText: TextInputEditText

    private val attachmentsController : AttachmentInputController

    init {
        val view = inflate(context, R.layout.sender_box_component, this)

        // Initialize the views inside the custom view component
        val textInputLayout: TextInputLayout = view.findViewById(R.id.textInputLayout)
        imagesList = view.findViewById(R.id.rvImagesAttachments)
        documentsList = view.findViewById(R.id.rvDocumentsAttachments)
        messageEditText = view.findViewById(R.id.messageEditText)
        val addAttachmentButton: ImageButton = view.findViewById(R.id.btnaddAttachment)

        // Add Items decoration to Images
        imagesList.addItemDecoration(HorizontalSpacingDecoration())

        // Set up the images and documents lists
        imagesList.adapter = imagesAdapter
        documentsList.adapter = documentsAdapter

        // Let the listener handle the add attachment button
        addAttachmentButton.setOnClickListener { listener?.onAddAttachmentClick() }

        // Initialize the controller with the view
        attachmentsController = AttachmentInputController(
            textInputLayout = textInputLayout,
            documentsView = documentsList,
            imagesView = imagesList
        ) {
            listener?.onSendMessage(messageEditText.text.toString())
        }
    }


    fun setListener(l: AttachmentListener) {
        this.listener = l
    }

    override fun onAttachmentDownload(attachment: Attachment2) {}

    override fun onMessageAttachmentClick(message: MessageUI, attachment: Attachment2, showPopup: Boolean) {
    }

    override fun onAttachmentRemove(attachment: Attachment2) {
        listener?.onAttachmentRemove(attachment)
    }

    override fun onAttachmentPreview(attachment: Attachment2) {
        listener?.onAttachmentPreview(attachment)
    }

    override fun onAttachmentOpen(attachment: Attachment2) {
        listener?.onAttachmentOpen(attachment)
    }

    fun setDocuments(documents: List<Attachment2>) {
        with(documentsAdapter) {
            submitList(documents)
            documentsList.visibility = if (documents.isNotEmpty()) DEFAULT_INDEX else View.GONE
            documentsList.scrollToPosition(itemCount)
            attachmentsController.updateEndIconVisibility()
        }
    }

    fun setImages(images: List<Attachment2>) {
        with(imagesAdapter) {
            submitList(images)
            imagesList.visibility = if (images.isNotEmpty()) DEFAULT_INDEX else View.GONE
            imagesList.scrollToPosition(itemCount)
            attachmentsController.updateEndIconVisibility()
        }
    }

    /** The text field the message is typed in. */
    val messageInput: TextInputEditText get() = messageEditText

    private var recording = false

    /** The draft's attachments: the images in their row, the other files in theirs. */
    fun setAttachments(attachments: List<Attachment2>?) {
        val (images, documents) = attachments.orEmpty().partition { it.mimeType.startsWith("image/") }
        setImages(images)
        setDocuments(documents)
    }

    /** While a voice message records, the text field takes no typing. */
    fun setRecording(isRecording: Boolean?) {
        recording = isRecording == true
        messageEditText.isEnabled = !recording
    }

    /** A touch on the field's record icon (its end drawable) is the screen's to handle; other touches go to the field. */
    fun onRecordTouch(event: MotionEvent): Boolean {
        val icon = messageEditText.compoundDrawablesRelative[2] ?: return false
        val onIcon = event.x >= messageEditText.width - messageEditText.paddingEnd - icon.bounds.width()
        // A tap released on the icon opens the recorder
        if (onIcon && event.action == MotionEvent.ACTION_UP && !recording) listener?.onRecordAudioClick()
        return onIcon
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
