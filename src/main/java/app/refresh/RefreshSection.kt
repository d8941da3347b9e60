package app.refresh

/** The list of a class that a [RefreshEvent] reloads. */
enum class RefreshSection {
    STREAM,
    CLASSWORK
}
