package nf

data class AssignmentSubmissionUI(
    val grade: String,
    val status: AssignmentSubmissionStatus
)
