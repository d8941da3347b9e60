package com.branelor.attachments

import androidx.lifecycle.MutableLiveData
import attachments.AttachmentUI as Attachment2
import app.ui.NavigationViewModel

class AttachmentViewViewModel : NavigationViewModel() {

    val currentAttachment = MutableLiveData<Attachment2>()
    val currentAttachmentAlias = currentAttachment
    val attachments = MutableLiveData<List<Attachment2>>()

    val hasPrevious = MutableLiveData<Boolean>()
    val hasNext = MutableLiveData<Boolean>()
}
