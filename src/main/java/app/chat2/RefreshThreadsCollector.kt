/*
 * Calls refresh on the view model for every value threadStateFlow emits, ignoring the value
 * itself.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel

internal class RefreshThreadsCollector(
    private val viewModel: MessagesThreadViewModel
) {
    suspend fun run() {
        viewModel.messagesThreadRepository.threadStateFlow.collect {
            viewModel.refresh()
        }
    }
}
