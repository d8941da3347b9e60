/*
 * Sends the attachments navigation action through the view model's message flow.
 */
package app.chat.threadinfo

import com.branelor.chat.ui.threadinfo.ThreadInfoViewModel

suspend fun ThreadInfoViewModel.awaitThreadInfo() {
    messageFlow.emit(NavigateToAttachmentsAction)
}
