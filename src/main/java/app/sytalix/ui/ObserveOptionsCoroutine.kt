package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

suspend fun observeOptionsCoroutine(viewModel: FormV2DetailsViewModel, position: Int) {
    val event = ObserveOptionsCallback(position)
    viewModel.optionsFlow.emit(event)
}
