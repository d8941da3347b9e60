/*
 * Emits a file request for a question position on fileRequestsFlow, suspending until the flow
 * accepts it.
 */
package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

suspend fun emitFileRequest(viewModel: FormV2DetailsViewModel, position: Int) {
    viewModel.fileRequestsFlow.emit(ObserveAlertsCallback(position))
}
