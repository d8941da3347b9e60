package com.branelor.chat.ui.attachments

/** The options of a thread attachment's menu. */
enum class AttachmentActionType {
    OPEN,
    DOWNLOAD,
    REMOVE_FROM_THREAD,
    REMOVE_FROM_DRAFTS,
    FLAG_MESSAGE
}
