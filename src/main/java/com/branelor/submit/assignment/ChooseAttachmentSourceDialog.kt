package com.branelor.submit.assignment

import androidx.fragment.app.FragmentManager
import app.attachments2.AttachmentsHelper
import com.branelor.attachments.provider.domain.Attachment

/** Lets the student pick where a submission's attachment comes from (a file, a photo, a link: the attachments sheet). */
object ChooseAttachmentSourceDialog {

    /** Shows the sheet for the attachments of [params]'s section; what is picked joins [viewModel]'s draft. */
    fun showDialog(viewModel: SubmitAssignmentViewModel, params: AttachmentSourceParams, fragmentManager: FragmentManager) {
        AttachmentsHelper.showAttachmentsSheet(
            fragmentManager,
            attachmentsList = ArrayList(params.attachments),
            sectionName = params.sectionName,
            attachmentListener = { _, picked -> picked?.let { viewModel.addAttachment(it) } },
            // a link inserted in the sheet joins the draft as a link (its url names it, as SubmitAssignmentCallback's case 1 adds it)
            linkListener = { url -> viewModel.addAttachment(Attachment(url, url, url, url, "link", isFlagged = false)) },
        )
    }
}

/** Where a submission's attachments are uploaded, and those it has. */
data class AttachmentSourceParams(
    val sectionName: String,
    val attachments: List<com.branelor.attachments.provider.domain.Attachment>,
)
