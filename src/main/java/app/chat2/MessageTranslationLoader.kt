/*
 * Requests a translation of the event's message into the device's default language and hands each
 * emitted result to emitTranslatedContent on the main dispatcher.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

public suspend fun MessageTranslationLoader(model: MessagesThreadViewModel, event: MessageDetailEvent) {

    val messagesThreadRepository = model.messagesThreadRepository

    // Any event other than TranslateMessage makes this cast throw.
    val id = (event as TranslateMessage).id

    val string: String = Locale.getDefault().getLanguage()

    val translateMessage = messagesThreadRepository.translateMessage(id, string)

    translateMessage.collectLatest { value ->

        // Results are handled on the main dispatcher
        withContext(model.dispatchersProvider.main) {

            emitTranslatedContent(model, event, value)
        }
    }

}
