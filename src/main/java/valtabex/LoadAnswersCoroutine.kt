package valtabex

import app.assessments.mapping.AssessmentMapper
import assessmentmodels.SubmissionStatus
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import app.core.OnceValueHolder
import app.core.orFalse
import flowutils.toApiResponse
import flowutils.toResourceData
import flowutils.waitTillSuccess
import kotlinx.coroutines.flow.map
import app.question.ui.QuestionChoiceUI
import app.question.ui.QuestionTextUI

suspend fun SubmitAssessmentViewModel.loadAnswers(assessmentId: String) {
    try {
        val questions =
            AssessmentMapper(
                repository,
                assessmentId,
                0,
            ).flow.toApiResponse(
                AuthTokenInterceptor(null),
            ).toResourceData()
                .map { it.questions ?: emptyList() }
                .waitTillSuccess()

        val submissionResponse =
            AssessmentMapper(
                repository,
                assessmentId,
                2,
            ).flow.toApiResponse(
                SubmissionAnswersFlow(null),
            ).toResourceData()
                .map { it.data }
                .waitTillSuccess()

        val initialAnswers =
            questions.map { questionMapper.toUi(it) }.map { question ->
                val submissionAnswer =
                    submissionResponse.answers.firstOrNull {
                        it.questionId == question.id
                    }
                when (question) {
                    is QuestionTextUI ->
                        question.withTextAnswer(
                            submissionAnswer?.answerText ?: "",
                        )

                    is QuestionChoiceUI ->
                        question.withChoices(
                            question.choices.map { choice ->
                                choice.withSelected(
                                    submissionAnswer?.choiceIds?.contains(
                                        choice.choiceId,
                                    ).orFalse(),
                                )
                            },
                        )
                }
            }
        answersState.value = initialAnswers
        savedAnswersState.value = initialAnswers
        if (submissionResponse.submission.status == SubmissionStatus.SUBMISSION_STATUS_STARTED &&
            questions.isNotEmpty()
        ) {
            // position of the first question that has no answer yet
            val firstUnansweredIndex = savedAnswersState.value.indexOfFirst { !hasAnyAnswer(it) }
            if (firstUnansweredIndex > 0) {
                submitEvent.value = OnceValueHolder(firstUnansweredIndex)
            }
        }
    } catch (ex: Exception) {
        loadErrorEvent.value = OnceValueHolder(loadErrorMessage)
    }
}
