/*
 * Holds one announcement for the news stream and passes the Announcement type up to
 * NewsSummaryItem.
 */
package nf

/**
 * className and wardName are var and default to null, so they can be set after the object is
 * built.
 */
data class AnnouncementUI(
    override val streamId: String,
    override val id: String,
    val author: AuthorUI,
    val content: String,
    val date: String,
    val time: String,
    val attachments: List<NewsAttachment>,
    var className: String? = null,
    var wardName: String? = null,
    val googleClassroomId: String,
    val translatedContent: String = ""
) : NewsSummaryItem(
    item = StreamItemType.Announcement
)
