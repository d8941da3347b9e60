/*
 * Carries an assignment submission's review and turn-in flags, grade and status.
 */
package app.stream.data

data class StreamAssignmentSubmission(
    val arn: String,
    val reviewed: Boolean,
    val turnedIn: Boolean,
    val grade: String,
    val status: AssignmentStatus,
)
