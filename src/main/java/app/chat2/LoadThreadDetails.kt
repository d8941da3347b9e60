/*
 * Fetches a chat thread on the IO dispatcher. Only on a SuccessUiState does it clear the thread's
 * unread state in the background and navigate to the thread screen with the mapped ThreadUI; any
 * other state does nothing.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import app.core.SuccessUiState
import com.branelor.chat.ui.MessagesListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoadThreadDetails(
    private val viewModel: MessagesListViewModel,
    private val threadId: String
) {
    suspend fun run() {
        val state = withContext(Dispatchers.IO) {
            FetchChatThreadCoroutine(viewModel.repository, threadId)
        }
        if (state is SuccessUiState) {
            val chatThread = state.value
            // Launched in viewModelScope and not awaited, so navigation happens at once and the
            // unread update is not cancelled along with this call.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                LoadChatThreadRow(viewModel, threadId).run()
            }
            val uiThread = viewModel.mapper.toThreadUI(chatThread)
            viewModel.navigate(ActionMessagesFragmentToMessagesThreadFragment(uiThread))
        }
    }
}
