/*
 * Holds the attachment viewer's state as LiveData: the list, the item shown and whether it has
 * neighbours. showPrevious and showNext both go through show, which steps from the current item's
 * index.
 */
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

    fun showPrevious() = show(-1)

    fun showNext() = show(1)

    // Moves to the attachment [step] places away and updates which way the viewer can still go
    private fun show(step: Int) {
        val list = attachments.value ?: return
        // An item missing from the list gives indexOf -1, so a step of 1 shows index 0.
        val position = list.indexOf(currentAttachment.value) + step
        if (position !in list.indices) return
        currentAttachment.value = list[position]
        hasPrevious.value = position > 0
        hasNext.value = position < list.size - 1
    }
}
