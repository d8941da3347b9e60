/*
 * Handles one incoming message body by parsing a BodyDTO, then its payload as a MessageDTO, and
 * mapping the result to a Message. A message with a creator id is stored either through
 * translation or directly, depending on a feature flag. Before parsing, the thread's active
 * messages are turned into a StateFlow in the repository scope. Its current value then decides
 * between updating the read count for the user's own known message and relaunching
 * ChatThreadHandler for the thread.
 */
package app.chat.messaging

import com.branelor.chat.provider.repository.remote.models.BodyDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MessageArrivalHandler(
    private val repository: ChatThreadRepository,
    private val chatThreadId: String?,
    private val messageBody: String,
    private val currentUserId: String,
) {
    suspend fun handle() {
        // The suspending stateIn waits for the first emission, so the value read in the check
        // below is already set.
        repository.messagesThreadDao.getActiveMessagesByThreadId(chatThreadId)
            .toRoomTableParticipantReceiptsFlow(repository).stateIn(repository.scope)
            .let { messageAndParticipantListFlowState ->
                repository.gson.fromJson(messageBody, BodyDTO::class.java)
                    ?.payload
                    .let { repository.gson.fromJson(it, MessageDTO::class.java) }
                    .run { repository.mapper.toMessage(this) }
                    .apply {
                        // A blank creator id skips storing, but the read-count or reload branch
                        // below still runs for that message.
                        if (createdBy.id.isNotBlank()) {
                            // With the flag on, storing happens inside TranslationLanguageUpdater
                            // for each translation value, and collectLatest suspends until the
                            // translation flow completes.
                            if (repository.flagManager.isEnabled("rooms-messages-translations")) {
                                repository.translateMessage(id, Locale.getDefault().language)
                                    .collectLatest { TranslationLanguageUpdater(repository, this).update(it) }
                            } else {
                                repository.insertMessage(this)
                            }
                        }
                    }.run {
                        // Own message already in the local thread: only update the read count, otherwise reload the thread
                        if (currentUserId == createdBy.id &&
                            messageAndParticipantListFlowState.value
                                .any { it.deliveryId == deliveryId }
                        ) {
                            repository.readCountState.update(this)
                        } else {
                            // The reload runs in a new coroutine, so handle returns without
                            // waiting for it.
                            repository.scope.launch {
                                ChatThreadHandler(
                                    repository = repository,
                                    chatThreadId = chatThreadId,
                                ).handle()
                            }
                        }
                    }
            }
    }
}
