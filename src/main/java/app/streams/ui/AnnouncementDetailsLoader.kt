/*
 * Toggles an announcement between its original and translated text, loading the translation only
 * on the first request and reporting loading, success or error states through the view model's
 * event channel.
 */
package app.streams.ui

import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.result.ErrorResult
import app.core.result.PostSuccess
import com.branelor.rooms.streams.ui.StreamsViewModel
import nf.NewsSummaryItem

suspend fun loadAnnouncementDetails(
    streamsViewModel: StreamsViewModel,
    item: NewsSummaryItem
) {
    // Loading is emitted before either branch, so even a cached toggle is preceded by a loading
    // state.
    streamsViewModel.eventChannel.emit(LoadingUiState(item))
    // Once the translation is loaded, only the shown state is toggled
    if (item.isTranslated || item.translatedBody.isNotEmpty()) {
        item.isTranslated = !item.isTranslated
        streamsViewModel.eventChannel.emit(SuccessUiState(item))
        return
    }

    val response = streamsViewModel.translatePostUseCase.loadPost(
        postId = item.itemId(),
        itemType = item.type.toString()
    )

    when (response) {
        is PostSuccess -> {
            item.translatedBody = response.post.content
            item.translatedTitle = response.post.title
            // This branch is reached only while isTranslated is false, so flipping it sets it to
            // true, as the cached branch would.
            item.isTranslated = !item.isTranslated
            streamsViewModel.eventChannel.emit(SuccessUiState(item))
        }

        is ErrorResult -> {
            streamsViewModel.eventChannel.emit(
                ErrorUiState(
                    item,
                    response.message.toString()
                )
            )
        }
    }
}
