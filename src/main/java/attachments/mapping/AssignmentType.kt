package attachments.mapping

/** Kind of an assignment, by the `assignmentType` name the server sends. */
enum class AssignmentType {
    ASSIGNMENT_TYPE_GRADED,
    ASSIGNMENT_TYPE_UNGRADED,
    ASSIGNMENT_TYPE_UNSPECIFIED
}
