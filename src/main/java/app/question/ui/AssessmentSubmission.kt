package app.question.ui

/** What the submit dialog shows: how many of the assessment's questions have an answer. */
data class AssessmentSubmission(
    val count: Int,
    val total: Int,
)
