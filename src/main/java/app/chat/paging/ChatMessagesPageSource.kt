/*
 * Pages a chat thread's attachments for a list. Each page of messages from the repository becomes
 * one flat list with one AttachmentUI per message attachment, and each is mapped with its
 * message's creation time. A blank page key asks for the first page. The key for the following
 * page is the response's next token, or an empty string when there is none.
 */
package app.chat.paging

import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.chat2.ChatMapper as MessageAttachmentMapper
import app.core.orZero
import app.listing.PageDataSource
import app.core.ValueSource
import attachments.AttachmentUI
import kotlinx.coroutines.flow.Flow

class ChatMessagesPageSource(
    private val repository: ChatThreadRepository,
    private val mapper: MessageAttachmentMapper,
    private val threadId: String?,
) : PageDataSource<AttachmentUI>() {
    override fun fetchPageFlow(pageSize: Int, pageKey: String): Flow<ValueSource> {
        val key = if (pageKey.isBlank()) null else pageKey
        return repository.getChatMessages(threadId, key)
    }

    override fun toPageList(value: Any): ArrayList<AttachmentUI> {
        return ((value as ChatThreadMessagesList?)
            ?.messages
            ?.map { message -> message.messageAttachments.map { mapper.fromMessageAttachment(it, message.createdAt) } }
            ?: emptyList())
            .flatten().toCollection(ArrayList())
    }

    override fun keyOf(value: Any): String {
        return (value as ChatThreadMessagesList?)?.nextPageToken.orEmpty()
    }

    override fun positionOf(value: Any): Int {
        // Counts attachments rather than messages, so it matches the size of the toPageList
        // result. For example, messages with 2 and 3 attachments give 5. A null value gives 0.
        return (value as ChatThreadMessagesList?)?.messages
            ?.flatMap { it.messageAttachments }
            ?.size
            .orZero()
    }
}
