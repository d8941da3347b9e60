/*
 * Loads pages through the view model's use case and publishes the list into its state. The flag is
 * set to true when loading fails or returns an empty list, and to false otherwise.
 */
package app.pages2

import app.init.Success
import com.branelor.media.pages.ui.PagesViewModel
import results.isSuccess

class PagesLoader(private val viewModel: PagesViewModel) {

  suspend fun load() {
    val response = viewModel.pagesUseCase.loadPages()

    if (!response.isSuccess()) {
      viewModel.mutableFlag.value = true
      return
    }

    val result = (response as Success).result as List<*>

    viewModel.mutableState.value = result

    viewModel.mutableFlag.value = result.isEmpty()
  }
}
