/*
 * Loads an assessment's questions and its submission, pre-fills each question with the submitted
 * answer, and stores that list as both the editable and the saved answers. If the submission is
 * only started, it sends the position of the first unanswered question. Any exception during
 * loading instead sends the load error message.
 */
package valtabex

import app.assessments.mapping.AssessmentMapper
import app.assessments.models.SubmissionStatus
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import app.core.OnceValueHolder
import app.core.orFalse
import flowutils.waitTillSuccess
import app.assessments.models.Question
import app.assessments.models.SubmissionContainer
import app.question.ui.QuestionChoiceUI
import app.question.ui.QuestionTextUI

suspend fun SubmitAssessmentViewModel.loadAnswers(assessmentId: String) {
    try {
        // Each load is awaited in turn: the questions first, then the submission.
        val questions =
            AssessmentMapper(
                repository,
                assessmentId,
                0,
            ).flow.waitTillSuccess() as List<Question>

        val submissionResponse =
            AssessmentMapper(
                repository,
                assessmentId,
                2,
            ).flow.waitTillSuccess() as SubmissionContainer

        // Text questions take the submitted text or an empty string; choice questions mark a
        // choice selected when the submitted choiceIds contain its id; any other question type
        // passes through unchanged.
        val initialAnswers =
            questions.map { questionMapper.toUi(it) }.map { question ->
                val submissionAnswer =
                    submissionResponse.answers.firstOrNull {
                        it.questionId == question.id
                    }
                when (question) {
                    is QuestionTextUI ->
                        question.copy(
                            textAnswer = submissionAnswer?.answerText ?: "",
                        )

                    is QuestionChoiceUI ->
                        question.copy(choices =
                            question.choices.map { choice ->
                                choice.copy(isSelected =
                                    submissionAnswer?.choiceIds?.contains(
                                        choice.id,
                                    ).orFalse(),
                                )
                            },
                        )

                    else -> question
                }
            }
        // Both states start as the same list. The text and choice listeners replace answersState
        // with new lists, so savedAnswersState keeps this loaded copy.
        answersState.value = initialAnswers
        savedAnswersState.value = initialAnswers
        if (submissionResponse.submission.status == SubmissionStatus.SUBMISSION_STATUS_STARTED &&
            questions.isNotEmpty()
        ) {
            // position of the first question that has no answer yet
            val firstUnansweredIndex = savedAnswersState.value.indexOfFirst { !SubmitAssessmentViewModel.hasAnyAnswer(it) }
            // Neither 0 (the first question is unanswered) nor -1 (every question has an answer)
            // sends an event; e.g. with the first two answered, index 2 is sent.
            if (firstUnansweredIndex > 0) {
                submitEvent.value = OnceValueHolder(firstUnansweredIndex)
            }
        }
    } catch (ex: Exception) {
        loadErrorEvent.value = OnceValueHolder(loadErrorMessage)
    }
}
