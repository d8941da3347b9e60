package app.chat.messaging

import app.chat.model2.MessageAndParticipant
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The thread's stored rows (message, sender, read receipts) as domain messages. */
fun Flow<List<MessageAndParticipant>>.toRoomTableParticipantReceiptsFlow(repository: ChatThreadRepository): Flow<List<Message>> =
    map { stored -> stored.map { repository.mapper.toMessage(it) } }
