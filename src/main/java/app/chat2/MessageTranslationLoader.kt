package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

public suspend fun MessageTranslationLoader(model: MessagesThreadViewModel, session: MessageDetailEvent) {

    val messagesThreadRepository = model.messagesThreadRepository

    val id = (session as TranslateMessage).id

    val string: String = Locale.getDefault().getLanguage()

    val translateMessage = messagesThreadRepository.translateMessage(id, string)

    translateMessage.collectLatest { value ->

        // Results are handled on the main dispatcher
        withContext(model.dispatchersProvider.main) {

            messagesThreadUserSync(model, session, value)
        }
    }

}
