/*
 * Opens the attachments bottom sheet for one question, prefilled with that question's cached
 * entries converted by the form mapper. Two AttachmentSheetCallback instances, modes 0 and 1,
 * receive this fragment and the question mapper to handle readiness and clicks.
 */
package app.sytalix.ui

import com.branelor.attachments.provider.domain.Attachment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import app.attachments2.AttachmentsHelper

fun FormV2DetailsFragment.loadAttachments(
    it: QuestionAttachmentFlowMapper
) {
    AttachmentsHelper.showAttachmentsSheet(
        fragmentManager = parentFragmentManager,
        attachments = ArrayList(ArrayList<Attachment>().apply {
            // A question absent from the cache yields null here, so the sheet opens with an empty
            // list.
            this@loadAttachments.viewModel.formCache.items[it.questionId]?.map { attachment ->
                this@loadAttachments.viewModel.formMapper.attachmentBottomSheetModelToAttachment(attachment)
            }
                ?.let {
                    addAll(it)
                }
        }),
        requestKey = "forms_attachments",
        onAttachmentWriteReadReady = AttachmentSheetCallback(this, it, 0),
        onAttachmentClick = AttachmentSheetCallback(this, it, 1),
        maxVideoLength = viewModel.pageSize
    )
}
