package common

/** Whether an id names a stored item: the documents screen's folder ids at or below zero are the root (-1), the search (-2) and none (0). */
val Long.isValidId: Boolean
    get() = this > 0L
