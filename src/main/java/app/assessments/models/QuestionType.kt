package app.assessments.models

/** Kind of an assessment question, by the `questionType` name the server sends. */
enum class QuestionType {
    OPEN_ENDED_TEXT,
    OPEN_ENDED_NUMBERS,
    MULTIPLE_CHOICE_SINGLE_SELECT,
    MULTIPLE_CHOICE_MULTIPLE_SELECT
}
