package app.model

/**
 * One row of a selection list: a name shown to the user and the id it stands for (id 0 marks a header row).
 */
data class ListItem(
    @JvmField val name: String,
    @JvmField val id: Long,
)
