/*
 * Fetches and submits assessments through AssessmentApi and turns the server's question DTOs into
 * Question and QuestionChoice models. The three readers return an AssessmentMapper tied to this
 * repository and an assessment id, differing only in the last number (0, 1 or 2), and
 * submitAnswers calls the API on the io dispatcher. mapQuestion and mapChoice replace missing
 * fields with empty values, false or an empty choice list.
 */
package app.assessments.mapping

import app.assessments.api.AssessmentApi
import app.assessments.models.Question
import app.assessments.models.QuestionChoice
import app.assessments.models.QuestionType
import com.branelor.rooms.assessments.provider.remote.models.QuestionChoiceDTO
import com.branelor.rooms.assessments.provider.remote.models.QuestionDTO
import com.branelor.rooms.assessments.provider.remote.models.SubmitAnswersDTO
import dispatchers.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Assessments of the rooms backend: questions, the student's submission, graded results, and sending answers. */
class AssessmentRepository @Inject constructor(
    @JvmField val api: AssessmentApi,
    @JvmField val dispatcher: DispatchersProvider,
) {

    fun getQuestions(assessmentId: String) = AssessmentMapper(this, assessmentId, 0)

    fun getGradedAssessment(assessmentId: String) = AssessmentMapper(this, assessmentId, 1)

    fun getSubmission(assessmentId: String) = AssessmentMapper(this, assessmentId, 2)

    /** Saves the answers; [turnIn] also hands the assessment in. True when the backend accepted them. */
    suspend fun submitAnswers(body: SubmitAnswersDTO): Boolean = withContext(dispatcher.io) {
        // Runs on the io dispatcher; the result is only whether the response reported success, and
        // its body is not read.
        api.submitAnswers(body.assessmentId, body).isSuccessful
    }

    fun mapQuestion(dto: QuestionDTO?): Question {
        // The server's name must equal a constant's name exactly, so a null DTO, a null type or a
        // lower-case "multiple_choice_single_select" all become OPEN_ENDED_TEXT.
        val type = QuestionType.values().firstOrNull { it.name == dto?.questionType } ?: QuestionType.OPEN_ENDED_TEXT
        return Question(
            type,
            dto?.id.orEmpty(),
            dto?.title.orEmpty(),
            dto?.description.orEmpty(),
            dto?.position.orEmpty(),
            dto?.points.orEmpty(),
            dto?.choices.orEmpty().map { mapChoice(it) },
            dto?.requiredAnswer ?: false,
        )
    }

    fun mapChoice(dto: QuestionChoiceDTO): QuestionChoice =
        QuestionChoice(dto.id.orEmpty(), dto.title.orEmpty(), dto.questionId.orEmpty(), dto.isCorrectAnswer ?: false)
}
