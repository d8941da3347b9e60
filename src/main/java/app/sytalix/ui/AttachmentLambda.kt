/*
 * Handles values sent back to the form details screen, and the constructor's index decides how
 * each value is read. Index 0 takes an Attachment and converts it to the UI attachment type. It
 * merges that into the view model's formCache list for the callback's position and then emits a
 * files-changed event. Any other index takes a string and, when it is not blank, redraws that
 * adapter row with the cached attachments.
 */
package app.sytalix.ui

import androidx.lifecycle.viewModelScope
import app.core.isNotBlank
import app.form.AttachmentsPayload
import attachments.AttachmentUI as Attachment2
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import kotlinx.coroutines.launch

class AttachmentLambda(
    private val fragment: FormV2DetailsFragment,
    private val callback: ObserveAlertsCallback,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val attachment = value as Attachment?
                attachment?.let { att ->
                    val index = callback.position
                    val viewModel = fragment.viewModel
                    val currentAttachments = arrayListOf<Attachment2>()
                    val formCache = viewModel.formCache
                    // A position with nothing cached starts from an empty list, so the first
                    // attachment creates the entry for it.
                    val existingList = formCache.map[index] ?: emptyList()
                    currentAttachments.addAll(existingList)
                    val newAttachment2 = Attachment2(
                        id = att.id,
                        file_name = att.fileName,
                        public_url = att.public_url,
                        mime_type = att.mime_type,
                        file_size = att.fileSize.toString(),
                        is_flagged = att.isFlagged
                    )
                    // Duplicates are found with Attachment2's equals over the whole cached list.
                    var addedCount = 0
                    for (item in currentAttachments) {
                        if (item == newAttachment2) {
                            addedCount++
                        }
                    }
                    // The attachment is appended only while the list is shorter than pageSize and
                    // no equal entry exists. For example, with pageSize 5 and 5 cached items it is
                    // dropped, yet the list is still written back and the change is still emitted.
                    if (currentAttachments.size < viewModel.pageSize && addedCount == 0) {
                        currentAttachments.add(newAttachment2)
                    }
                    val formCache2 = viewModel.formCache
                    formCache2.map[index] = currentAttachments
                    // The emit runs in a new coroutine on the view model scope, so it happens
                    // after the cache has been updated.
                    viewModel.viewModelScope.launch {
                        emitFilesChanged(viewModel, index)
                    }
                }
            }
            else -> {
                val input = value as String?
                if (input.isNotBlank()) {
                    val adapter = fragment.individualFormAdapter
                    val index = callback.position
                    val viewModel = fragment.viewModel
                    val formCache = viewModel.formCache
                    val existingAttachments = formCache.map[index] ?: emptyList()
                    // The adapter gets the cached list and the input together as a partial-update
                    // payload for that one row, not a full rebind.
                    val payload = AttachmentsPayload(existingAttachments, input ?: "")
                    adapter.notifyItemChanged(index, payload)
                }
            }
        }
    }
}
