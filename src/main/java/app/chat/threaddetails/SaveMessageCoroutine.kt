/*
 * Returns a coroutine body that maps the UI message, sends it through the repository, and collects
 * the send flow with an AttachmentsRepository collector of kind 0.
 */
package app.chat.threaddetails

import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.CoroutineScope

fun saveMessageCoroutine(
    viewModel: MessagesThreadDetailsViewModel,
    item: MessageUI
): suspend CoroutineScope.() -> Unit = {
    val message1 = viewModel.messageMapper.toMessage(item)
    val send = viewModel.chatThreadRepository.send(message1)
    val collector = AttachmentsRepository(viewModel, 0)
    send.collect(collector)
}
