/*
 * Emits the chat_max_documents string resource, wrapped in OnceValueHolder, on attachmentsState;
 * run suspends until the emit completes.
 */
package app.chat2

import app.core.OnceValueHolder
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.ruralvista.R

internal class ShowMaxDocumentsBanner(
    private val viewModel: MessagesThreadViewModel
) {
    suspend fun run() {
        viewModel.attachmentsState.emit(
            OnceValueHolder(R.string.chat_max_documents)
        )
    }
}
