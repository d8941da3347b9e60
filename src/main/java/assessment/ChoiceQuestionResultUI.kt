/*
 * The result of one choice question. Equality and hashing cover all twelve constructor values and
 * never consult NewsTagItem. The four values that override NewsTagItem members take part like the
 * others.
 */
package assessment

import app.assessments.models.QuestionType

class ChoiceQuestionResultUI(
    override val questionId: String,
    override val type: QuestionType,
    override val pointsGiven: Int,
    override val maxPoints: Int,
    val title: String,
    val description: String,
    val reviewer: TeacherUI,
    val feedback: String,
    val autoGraded: Boolean,
    val resultType: ResultType,
    val correctChoices: List<QuestionChoiceUI>,
    val selectedChoices: List<QuestionChoiceUI>
) : NewsTagItem() {

    /**
     * reviewer is compared field by field through TeacherUI.equals. The choice lists match only
     * with the same QuestionChoiceUI items in the same order, so [a, b] differs from [b, a].
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChoiceQuestionResultUI) return false
        if (questionId != other.questionId) return false
        if (type != other.type) return false
        if (pointsGiven != other.pointsGiven) return false
        if (maxPoints != other.maxPoints) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (reviewer != other.reviewer) return false
        if (feedback != other.feedback) return false
        if (autoGraded != other.autoGraded) return false
        if (resultType != other.resultType) return false
        if (correctChoices != other.correctChoices) return false
        if (selectedChoices != other.selectedChoices) return false
        return true
    }

    /**
     * The Int points are added as they are, while every other value contributes its own hash. Each
     * step multiplies the running result by 31.
     */
    override fun hashCode(): Int {
        var result = questionId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + pointsGiven
        result = 31 * result + maxPoints
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + reviewer.hashCode()
        result = 31 * result + feedback.hashCode()
        result = 31 * result + autoGraded.hashCode()
        result = 31 * result + resultType.hashCode()
        result = 31 * result + correctChoices.hashCode()
        result = 31 * result + selectedChoices.hashCode()
        return result
    }

    /**
     * The nested teacher and choices print through their own toString, so the whole tree appears
     * in one line.
     */
    override fun toString(): String {
        return "ChoiceQuestionResultUI(" +
            "questionId=$questionId, " +
            "type=$type, " +
            "pointsGiven=$pointsGiven, " +
            "maxPoints=$maxPoints, " +
            "title=$title, " +
            "description=$description, " +
            "reviewer=$reviewer, " +
            "feedback=$feedback, " +
            "autoGraded=$autoGraded, " +
            "resultType=$resultType, " +
            "correctChoices=$correctChoices, " +
            "selectedChoices=$selectedChoices)"
    }
}
