/*
 * Stores a copy of a message whose translation holds the given value's content, tagged with the
 * device's default language.
 */
package app.chat.messaging

import app.chat.thread.TranslatedMessageContent
import app.chat.thread.Translation
import app.core.ValueSource
import com.branelor.chat.provider.domain.models.Message
import java.util.Locale

class TranslationLanguageUpdater(
    private val repository: ChatThreadRepository,
    private val message: Message,
) {
    suspend fun update(translatedMessage: ValueSource) {
        // A null value gives a translation with empty content.
        message.copy(
            translation = Translation(
                (translatedMessage.value as TranslatedMessageContent?)?.content.orEmpty(),
                Locale.getDefault().language
            )
        ).let { repository.insertMessage(it) }
    }
}
