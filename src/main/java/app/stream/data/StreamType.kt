package app.stream.data

/** Type of a class stream entry, by the `streamType` name the server sends; also the list filter. */
enum class StreamType {
    STREAM_TYPE_ANNOUNCEMENT,
    STREAM_TYPE_ASSIGNMENT,
    STREAM_TYPE_ASSESSMENT,
    STREAM_TYPE_CLASSWORK,
    STREAM_TYPE_UNSPECIFIED
}
