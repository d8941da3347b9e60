/*
 * Updates the messages list screen on each paging load-state change. The no-messages and
 * create-message texts show only when refresh is NotLoading and the adapter holds zero items. The
 * progress view shows only while refresh is Loading. An Error refresh hides all three views.
 */
package app.chat2

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.core.isZero
import com.branelor.chat.ui.MessagesListFragment

class MessagesListCoroutine(
    val fragment: MessagesListFragment,
) : suspend (CombinedLoadStates) -> Unit {

    override suspend fun invoke(loadStates: CombinedLoadStates) {
        val value: CombinedLoadStates = loadStates
        val noMessages: View = this.fragment.binding.noMessagesText
        val showNoMessages: Boolean = value.refresh is LoadState.NotLoading && this.fragment.adapter.itemCount.isZero()
        noMessages.setVisibility(if (showNoMessages) View.VISIBLE else View.GONE)
        val createMessage: View = this.fragment.binding.createMessageText
        val state: LoadState = value.refresh
        val showCreateMessage: Boolean = state is LoadState.NotLoading && this.fragment.adapter.itemCount.isZero()
        createMessage.setVisibility(if (showCreateMessage) View.VISIBLE else View.GONE)
        val progress: View = this.fragment.binding.progressList
        progress.setVisibility(if (state is LoadState.Loading) View.VISIBLE else View.GONE)
    }
}
