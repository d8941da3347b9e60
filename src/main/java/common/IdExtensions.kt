package common

/** Whether an id names a stored item: 0 is a directory's that has none (a section's documents, whose folder ids the list keeps); the documents screen's ids below zero are its root's (-1) and the search's (-2) folder. */
val Long.isValidId: Boolean
    get() = this >= 0L
