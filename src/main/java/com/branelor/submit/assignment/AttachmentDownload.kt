package com.branelor.submit.assignment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.ruralvista.R

/** Opens [attachment] (its download link) in the app that shows its kind; tells [viewModel] when none can. */
fun handleAttachmentDownload(context: Context, viewModel: SubmitAssignmentViewModel, attachment: Attachment) {
    val url = attachment.presigned_url.ifEmpty { attachment.public_url }
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        viewModel.showError(R.string.attachment_open_error)
    }
}
