/*
 * Builds attachment paging sources for a chat thread. Each source copies threadId when it is
 * created, so a later change affects only sources built after it.
 */
package app.chat.paging

import app.chat.messaging.ChatThreadRepository
import app.chat2.ChatMapper as MessageAttachmentMapper
import app.listing.PageDataSource
import attachments.AttachmentUI
import app.listing.PageDataSourceFactory
import javax.inject.Inject

class ChatMessagesPagingSourceFactory @Inject constructor(
    private val repository: ChatThreadRepository,
    private val mapper: MessageAttachmentMapper,
) : PageDataSourceFactory<AttachmentUI>() {
    /**
     * Stays null until a caller sets it, and null is passed on unchanged to the repository.
     */
    var threadId: String? = null

    override fun createPagingSource(): PageDataSource<AttachmentUI> {
        return ChatMessagesPageSource(repository, mapper, threadId)
    }
}
