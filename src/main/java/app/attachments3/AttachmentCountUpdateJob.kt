package app.attachments3

import com.branelor.attachments.AttachmentsDialogViewModel

suspend fun attachmentCountUpdateJob(
    model: AttachmentsDialogViewModel,
    list: ArrayList<UriTypeItem>?
) {
    val menuFlow = model.mutableUiState
    val value = model.uiState.value
    // Ten or more picked items reach the limit
    val limitReached = (list?.size ?: 0) >= 10
    val docsLimitReached = value.docsLimitReached
    val newValue = AttachmentsUiState(limitReached, docsLimitReached)
    menuFlow.emit(newValue)
}
