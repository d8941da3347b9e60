package app.chat.messaging

import app.core.ValueSource
import com.branelor.chat.provider.domain.models.Message
import java.util.Locale

class TranslationLanguageUpdater(
    private val repository: ChatThreadRepository,
    private val message: Message,
) {
    suspend fun update(translatedMessage: ValueSource<TranslatedMessageContent>) {
        message.copy(
            translation = Translation(
                translatedMessage.value?.content.orEmpty(),
                Locale.getDefault().language
            )
        ).let { repository.insertMessage(it) }
    }
}
