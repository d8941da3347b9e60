package androidx.databinding

import app.attachments2.AttachmentsHelper
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import com.branelor.ruralvista.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * The attachments dialog's collector of a create-attachment answer (kind 5: a video picked, created on the server):
 * the created attachment joins the picked ones, or the error is shown; while the request runs the dialog is submitting.
 */
class ViewModelFlowCollector(private val kind: Int, private val model: AttachmentsDialogViewModel) : FlowCollector<ValueSource> {
    override suspend fun emit(value: ValueSource) {
        when (value) {
            is SuccessUiState -> {
                val attachment = AttachmentsHelper.createAttachment(value.value as CreateAttachmentResponse)
                model.attachmentList.value?.add(attachment)
                model._attachmentAdded.value = attachment
                model.updateSelectedAttachments(model.attachmentList.value)
                model.showSuccessMessage(R.string.success_message)
            }
            is ErrorUiState -> model.showErrorMessage(R.string.error_message)
            else -> model.isSubmitting.postValue(true)
        }
    }
}
