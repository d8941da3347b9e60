package app.chat.thread

import com.branelor.chat.provider.domain.models.Message

/** One page of a thread's messages, with the tokens of the pages around it and the thread's participants. */
data class ChatThreadMessagesList(
    val messages: List<Message> = emptyList(),
    val nextPageToken: String? = null,
    val previousPageToken: String? = null,
    val participants: List<Participant> = emptyList()
)
