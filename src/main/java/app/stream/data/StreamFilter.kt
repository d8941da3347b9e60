package app.stream.data

/** Which of a class's classwork a list shows, by the filter name the classwork use case takes. */
enum class StreamFilter {
    FILTER_CREATED,
    FILTER_PUBLISHED
}
