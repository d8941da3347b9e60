package app.feed

/**
 * One row of the notification groups list: a school's header ([schoolId] 0) or one of its alert groups, [selected]
 * when the device is subscribed to it.
 */
data class ListItem(
    val title: String,
    val id: Long,
    val schoolId: Long = 0,
    val selected: Boolean = false,
)
