package app.chat.threaddetails

import app.collect.BranchingCollector
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the repository's read count state; the collection only ends with the launching scope.
 */
fun loadMessagesCoroutine(
    viewModel: MessagesThreadDetailsViewModel
): suspend CoroutineScope.() -> Unit = {
    val readCountState = viewModel.chatThreadRepository.readCountState
    val collector = BranchingCollector(8, viewModel, this)
    readCountState.collect(collector)
}
