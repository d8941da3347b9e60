/*
 * Feeds each paged thread state into the adapter; collectLatest cancels a submission still in
 * progress when newer data arrives.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun loadMessagesThread(fragment: MessagesThreadFragment) {
    fragment.threadViewModel.observeThreadState().collectLatest {
        fragment.messagesThreadAdapter.submitData(it)
    }
}
