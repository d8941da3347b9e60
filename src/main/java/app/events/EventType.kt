package app.events

/** The kind of an event sent to [EventLogger]; the app's own events are custom ones. */
enum class EventType {
    CUSTOM
}
