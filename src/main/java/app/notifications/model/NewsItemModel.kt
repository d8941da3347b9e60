package app.notifications.model

/** One notification of a section's list: its text and its date ("MMM d"). */
data class NewsItemModel(
    @JvmField val description: String,
    @JvmField val date: String,
)
