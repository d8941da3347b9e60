package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

suspend fun observeAlertsCoroutine(viewModel: FormV2DetailsViewModel, position: Int) {
    val event = ObserveAlertsCallback(position)
    viewModel.alertsFlow.emit(event)
}
