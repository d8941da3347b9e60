package app.chat2

import app.chat.thread.TranslatedMessageContent
import app.core.SuccessUiState
import app.core.ValueSource
import com.branelor.chat.ui.MessagesThreadViewModel

internal suspend fun messagesThreadUserSync(viewModel: MessagesThreadViewModel, it: TranslateMessage, userResult: ValueSource) {
    viewModel.eventChannel.emit(MessageContentAction(it.id, ((userResult as? SuccessUiState)?.data as? TranslatedMessageContent)?.content.orEmpty()))
}
