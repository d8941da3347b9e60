package nf

/** Filter of the class stream list (its tabs). */
enum class StreamListType {
    ALL_POSTS,
    ANNOUNCEMENTS,
    CLASSWORK
}
