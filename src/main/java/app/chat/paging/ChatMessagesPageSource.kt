package app.chat.paging

import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.chat2.ChatMapper as MessageAttachmentMapper
import app.core.orZero
import app.listing.PageDataSource
import kotlinx.coroutines.flow.Flow

class ChatMessagesPageSource(
    private val repository: ChatThreadRepository,
    private val mapper: MessageAttachmentMapper,
    private val threadId: String?,
) : PageDataSource<String, app.chat.thread.Message>() {
    override fun fetchPage(pageSize: Int, pageKey: String): Flow<ChatThreadMessagesList> {
        val key = if (pageKey.isBlank()) null else pageKey
        return repository.getChatMessages(threadId, key)
    }

    override fun toPageList(page: ChatThreadMessagesList?): List<app.chat.thread.Message> {
        return (page
            ?.messages
            ?.map { message -> message.messageAttachments.map { mapper.fromMessageAttachment(it, message.createdAt) } }
            ?: emptyList())
            .flatten()
    }

    override fun keyOf(page: ChatThreadMessagesList?): String {
        return page?.nextPageToken.orEmpty()
    }

    override fun positionOf(page: ChatThreadMessagesList?): Int {
        return page?.messages
            ?.flatMap { it.messageAttachments }
            ?.size
            .orZero()
    }
}
