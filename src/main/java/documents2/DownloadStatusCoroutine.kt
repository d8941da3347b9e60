/*
 * Turns a DownloadManager status code into a view-state update on the preview fragment's view
 * model.
 */
package documents2

import android.app.DownloadManager
import androidx.lifecycle.viewModelScope
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.ruralvista.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DownloadStatusCoroutine(
    private val status: Int,
    private val fragment: DocumentPreviewFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the successful and failed statuses change the view state. Pending, running or
        // paused codes are only logged.
        when (status) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                val model = fragment.viewModel
                // Launched in viewModelScope rather than the fragment's scope, so the update can
                // still complete if the fragment view is torn down.
                model.viewModelScope.launch(
                    block = ViewStateUpdateCoroutine(model, false, R.string.success_file_download, false)
                )
            }
            DownloadManager.STATUS_FAILED -> {
                Timber.d("Cant download file: ${fragment.selectedDocument.name}")
                val model = fragment.viewModel
                // The failure update carries the cannot-download text and passes true as its last
                // flag, where success passes false.
                model.viewModelScope.launch(
                    block = ViewStateUpdateCoroutine(model, false, R.string.cant_download_file, true)
                )
            }
            else -> Timber.i("Current Download Status: $status")
        }
    }
}
