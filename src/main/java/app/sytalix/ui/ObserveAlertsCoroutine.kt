package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

suspend fun observeAlertsCoroutine(viewModel: FormV2DetailsViewModel, position: Int) {
    viewModel.alertsFlow.emit(ObserveAlertsCallback(position))
}
