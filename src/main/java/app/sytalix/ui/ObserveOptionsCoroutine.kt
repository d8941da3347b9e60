package app.sytalix.ui

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

suspend fun observeOptionsCoroutine(viewModel: FormV2DetailsViewModel, position: Int) {
    viewModel.optionsFlow.emit(ObserveOptionsCallback(position))
}
