package app.question.ui

import app.assessments.models.QuestionType

/** A question of an assessment as the submit screen lists it: a text question or a choice question. */
abstract class NewsAuthorItem {
    abstract val id: String
    abstract val type: QuestionType
    abstract val title: String
    abstract val description: String
    abstract val points: String
    abstract val position: String

    /** What the closed dropdown of a choice question shows: the question itself. */
    val headerText: String
        get() = title
}
