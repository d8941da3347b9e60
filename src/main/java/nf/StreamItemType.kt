package nf

/** Kind of a class stream post. */
enum class StreamItemType {
    Announcement,
    Assignment,
    Assessment
}
