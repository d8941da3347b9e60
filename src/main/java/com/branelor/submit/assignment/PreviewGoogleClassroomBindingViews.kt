package com.branelor.submit.assignment

import app.chat2.ChatMapper
import app.submission.binding.ExpandableAttachmentsBinding
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.attachments.provider.domain.Attachment
import com.google.android.material.button.MaterialButton

// The names the Google Classroom preview's code gives the views of its binding.

val ExpandableAttachmentsBinding.attachmentsList: ExpandableAttachmentList get() = attachmentList

val ExpandableAttachmentsBinding.actionButton: MaterialButton get() = button

/** Lists an assignment's [attachments] (its links and files) as the attachment lists show them. */
fun ExpandableAttachmentList.bindAttachments(attachments: List<Attachment>) =
    bindAttachments(attachments.map(ChatMapper()::attachmentToUi))
