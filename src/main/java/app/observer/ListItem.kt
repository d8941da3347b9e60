package app.observer

/** A row of a list that a choice can find again by its id: a filter, a score or a schedule. */
interface ListItem {
    val itemId: Long
}
