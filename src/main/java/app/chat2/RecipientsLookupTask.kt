package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel
import kotlinx.coroutines.CoroutineScope

/** The new thread's members changed ([userIds] are those left): the class's thread with them is looked for. */
class RecipientsLookupTask(private val viewModel: MessagesThreadViewModel, private val userIds: List<String>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createThread(userIds)
    }
}
