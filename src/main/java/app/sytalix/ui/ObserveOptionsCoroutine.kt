/*
 * Emits a files-changed event for a position on changedFilesFlow, suspending until the flow
 * accepts it.
 */
package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

suspend fun emitFilesChanged(viewModel: FormV2DetailsViewModel, position: Int) {
    viewModel.changedFilesFlow.emit(ObserveOptionsCallback(position))
}
