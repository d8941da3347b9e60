package app.stream.data

/** State of a student's assignment submission in a stream post, by the `status` name the server sends;
 * the classwork list reads it by position (`ClassworkPagingSource`: the graded state after the first five). */
enum class AssignmentStatus {
    SUBMISSION_STATUS_UNSPECIFIED,
    SUBMISSION_STATUS_CREATED,
    SUBMISSION_STATUS_TURNED_IN,
    SUBMISSION_STATUS_RETURNED,
    SUBMISSION_STATUS_RECLAIMED_BY_STUDENT,
    SUBMISSION_STATUS_GRADED
}
