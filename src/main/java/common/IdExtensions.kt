package common

/** Whether an id names a stored item, 0 among them (the id of a directory that has none of its own: a section's documents root); the documents screen's ids below zero stand for its root folder (-1) and the search's (-2). */
val Long.isValidId: Boolean
    get() = this >= 0L
