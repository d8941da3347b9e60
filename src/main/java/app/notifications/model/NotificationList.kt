package app.notifications.model

/** One page of a section's notifications and the number of pages there are. */
data class NotificationList(
    val items: List<NewsItemModel>,
    val total: Int,
)
