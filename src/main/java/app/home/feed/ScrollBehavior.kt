package app.home.feed

/** When a snapping list tells its page indicator the page it shows: on every scroll, or once it comes to rest. */
enum class ScrollBehavior {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE,
}
