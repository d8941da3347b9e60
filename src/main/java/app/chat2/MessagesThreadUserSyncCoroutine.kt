package app.chat2

import app.core.DataResult
import app.user.User
import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun messagesThreadUserSync(viewModel: MessagesThreadViewModel, it: TranslateMessage, userResult: DataResult<User>) {
    viewModel.messageContentActions.emit(MessageContentAction(it.id, userResult.getOrNull()?.userId.orEmpty()))
}
