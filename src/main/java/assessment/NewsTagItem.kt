package assessment

import app.assessments.models.QuestionType

/** A question of a graded assessment as its results list shows it (text or choice question). */
abstract class NewsTagItem {
    abstract val questionId: String
    abstract val type: QuestionType
    abstract val pointsGiven: Int
    abstract val maxPoints: Int

    val id: String
        get() = questionId
}
