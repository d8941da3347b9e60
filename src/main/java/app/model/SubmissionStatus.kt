package app.model

/** Assignment submission state as the classwork and stream lists show it. */
enum class SubmissionStatus {
    NONE,
    TURNED_IN,
    RESUBMISSION_REQUIRED,
    GRADED
}
