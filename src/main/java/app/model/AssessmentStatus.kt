package app.model

/** Assessment submission state as the classwork and stream lists show it. */
enum class AssessmentStatus {
    NONE,
    STARTED,
    TURNED_IN,
    GRADED
}
