package app.badges

/** The classroom features whose unread counts show as badges. */
enum class BadgeType {
    MESSAGES,
    STREAM,
    CLASSWORK
}
