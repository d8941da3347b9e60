package app.work

/** Firebase messaging's auto-init state as the controller's second role reads it: whether it is on, and its source and target. */
class ClassesContinuation(
    val active: Boolean,
    val source: Any?,
    val target: Any?
)
