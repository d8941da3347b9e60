/*
 * Feeds the cached paged message flow into the list adapter. It opens a thread passed in the
 * fragment arguments once, and on first load returns the list to the top.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.queries.flowCollect
import com.branelor.chat.ui.MessagesListFragment
import kotlinx.coroutines.launch

internal suspend fun MessagesListFragment.messagesListLoader(layoutManager: LinearLayoutManager) {
    viewModel.messagesFlow().cachedIn(viewModel.viewModelScope) flowCollect { pagingData ->
        adapter.submitData(pagingData)
        // A thread id passed in the arguments is opened once, then the arguments are dropped
        arguments?.getString("chatThreadId")?.let { threadId ->
            arguments?.clear()
            arguments = null
            viewModel.viewModelScope.launch {
                viewModel.loadThreadDetails(threadId)
            }
        }
        // findFirstCompletelyVisibleItemPosition gives -1 when no row is fully visible, so that
        // case also scrolls; for example, position 2 scrolls to 0 but position 10 does not.
        if (isFirstLoad && layoutManager.findFirstCompletelyVisibleItemPosition() <= 3) {
            binding.messagesList.post {
                binding.messagesList.scrollToPosition(0)
            }
        }
    }
}
