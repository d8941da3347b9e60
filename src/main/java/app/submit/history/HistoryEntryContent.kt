package app.submit.history

import attachments.AttachmentUI

/** What a history row shows of its entry: a title (who), the text sent or said, and the files sent. */
data class HistoryEntryContent(
    val title: String = "",
    val description: String = "",
    val attachments: List<AttachmentUI> = emptyList()
)
