/*
 * Returns a coroutine body that maps the UI message to a domain message, asks the repository to
 * delete it, and collects the resulting flow with an AttachmentsRepository collector of kind 1.
 */
package app.chat.threaddetails

import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.CoroutineScope

fun deleteMessageCoroutine(
    viewModel: MessagesThreadDetailsViewModel,
    item: MessageUI
): suspend CoroutineScope.() -> Unit = {
    val message1 = viewModel.messageMapper.toMessage(item)
    val deleteMessage = viewModel.chatThreadRepository.deleteMessage(message1)
    val collector = AttachmentsRepository(viewModel, 1)
    deleteMessage.collect(collector)
}
