/*
 * Holds three callbacks bound to the document preview fragment. One turns view states into
 * snackbar messages. One reacts to document option actions by navigating to details or starting a
 * download. One forwards download status codes to a coroutine. The action handler writes
 * fragment.selectedDocument, and the delete message and the download read it, so it must run
 * first.
 */
package documents2

import app.documents.actions.DocumentOptionsSource
import app.documents.actions.DownloadDocumentAction
import app.documents.actions.OpenDocumentDetailAction
import androidx.lifecycle.lifecycleScope
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.ruralvista.R
import app.android.DocumentType
import kotlinx.coroutines.launch
import app.ui.AppUtils
import documents2.ActionDocumentPreviewToDetails as DocumentEvent
import app.ui.showSnackbarMessage
import app.ui.showSnackbarResource

class DocumentPreviewHandler(
    private val fragment: DocumentPreviewFragment
) : (ViewState) -> Unit {

    override fun invoke(viewState: ViewState) {
        // Nothing is shown while loading or while the label is the loading text.
        if (!viewState.isLoading && viewState.label != R.string.loading_progress) {
            // The delete message is filled with a folder or file word, chosen by the selected
            // document's MIME type, and the document name.
            if (viewState.label == R.string.successful_delete_document) {
                val type = fragment.getString(
                    if (DocumentType.FOLDER.matchesMimeType(fragment.selectedDocument.mimeType)) {
                        R.string.document_folder
                    } else {
                        R.string.document_file
                    }
                )
                fragment.binding.toolbar.showSnackbarMessage(fragment.resources.getString(
                        R.string.successful_delete_document,
                        type,
                        fragment.selectedDocument.name
                    ))
            } else {
                fragment.binding.root.showSnackbarResource(viewState.label)
            }
        }
    }
}

class DocumentActionHandler(
    private val fragment: DocumentPreviewFragment
) : (DocumentOptionsSource) -> Unit {

    override fun invoke(action: DocumentOptionsSource) {
        // Stored before branching so the later download and status callbacks act on this document.
        fragment.selectedDocument = action.documentOptions
        if (action is OpenDocumentDetailAction) {
            fragment.viewModel.sendEvent(DocumentEvent(action.documentOptions.id.toString()))
        } else if (action is DownloadDocumentAction) {
            // The status callback is registered before the download is enqueued, so status reports
            // for this download reach DownloadStatusHandler.
            fragment.downloadFileManager.register(fragment.requireContext(), DownloadStatusHandler(fragment))
            fragment.downloadFileManager.enqueue(
                fragment.requireContext(),
                AppUtils.toFileName(fragment.selectedDocument.name),
                fragment.selectedDocument.downloadUrl
            )
            fragment.lifecycleScope.launch(block = DocumentDownloadCoroutine(fragment))
        }
    }
}

class DownloadStatusHandler(
    private val fragment: DocumentPreviewFragment
) : (Int) -> Unit {

    override fun invoke(status: Int) {
        // Uses the view lifecycle scope, so the launched work is cancelled with the fragment's
        // view. Reading viewLifecycleOwner throws if the fragment has no view.
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = DownloadStatusCoroutine(status, fragment))
    }
}
