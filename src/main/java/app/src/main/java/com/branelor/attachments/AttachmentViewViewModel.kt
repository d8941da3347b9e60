package com.branelor.attachments

import androidx.lifecycle.w0_2
import model.Attachment2
import app.ui.NavigationViewModel

class AttachmentViewViewModel : NavigationViewModel() {

    val currentAttachment = w0_2<Attachment2>()
    val currentAttachmentAlias = currentAttachment
    val attachments = w0_2<List<Attachment2>>()

    val hasPrevious = w0_2<Boolean>()
    val hasNext = w0_2<Boolean>()
}
