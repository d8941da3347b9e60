/*
 * Emits a MessageContentAction for the message id, carrying the translated content on success and
 * an empty string for any other result.
 */
package app.chat2

import app.chat.thread.TranslatedMessageContent
import app.core.SuccessUiState
import app.core.ValueSource
import com.branelor.chat.ui.MessagesThreadViewModel

internal suspend fun emitTranslatedContent(viewModel: MessagesThreadViewModel, it: TranslateMessage, result: ValueSource) {
    viewModel.eventChannel.emit(MessageContentAction(it.id, ((result as? SuccessUiState)?.data as? TranslatedMessageContent)?.content.orEmpty()))
}
