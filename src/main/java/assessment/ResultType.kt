package assessment

/** Outcome of a graded question, from the points given against the points possible. */
enum class ResultType {
    CORRECT,
    INCORRECT,
    PARTIAL_CREDIT
}
