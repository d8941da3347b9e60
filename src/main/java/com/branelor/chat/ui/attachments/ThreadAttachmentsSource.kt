package com.branelor.chat.ui.attachments

import app.chat.paging.ChatMessagesPagingSourceFactory
import app.listing.PageDataSource
import attachments.AttachmentUI

// The attachments screen's names for its page source factory's members.

/** The thread whose attachments the pages list. */
var ChatMessagesPagingSourceFactory.chatThreadId: String?
    get() = threadId
    set(value) {
        threadId = value
    }

/** The page source now listing them, once the list has asked for one. */
val ChatMessagesPagingSourceFactory.dataSource: PageDataSource<AttachmentUI>?
    get() = pageDataSource
