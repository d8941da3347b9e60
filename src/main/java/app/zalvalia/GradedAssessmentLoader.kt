/*
 * Turns the view model's loading state into the graded assessment screen's result rows. On success
 * it sorts the question results by position, numbers them from one, grades each as incorrect,
 * partial or full credit, and builds a text or choice UI item by question type, storing the list
 * in mutableQuestions. On error it posts a message, and for any other state it posts a loading
 * event; each branch also sets mutableLoading.
 */
package app.zalvalia

import app.assessments.models.Question
import app.assessments.models.QuestionType
import app.assessments.models.Results
import app.core.ErrorUiState
import app.core.OnceValueHolder
import app.core.SuccessUiState
import app.core.ValueSource
import app.core.blankToZeroString
import assessment.ChoiceQuestionResultUI
import assessment.QuestionChoiceUI
import assessment.ResultType
import assessment.TextQuestionResultUI
import com.branelor.rooms.assessments.zalvalia.GradedAssessmentViewModel
import com.branelor.ruralvista.R

class GradedAssessmentLoader(private val model: GradedAssessmentViewModel) : Function1<ValueSource, Unit>  {

    override fun invoke(result: ValueSource) {
        when (result) {
            is SuccessUiState -> {
                // The success value is cast to Results without a check, so any other type throws
                // ClassCastException.
                val resultsList = result.value as Results

                // Position, points given and maximum points are strings; each goes through
                // blankToZeroString and then toInt, which throws NumberFormatException on text
                // that is not an integer.
                val uiQuestions = resultsList.questionResults
                    .sortedBy { it.question.position.blankToZeroString().toInt() }
                    .mapIndexed { index, questionResult ->

                        val givenPoints = questionResult.pointsGiven.blankToZeroString().toInt()
                        val maximumPoints = questionResult.question.points.blankToZeroString().toInt()

                        // Branch order matters: zero given points is always incorrect, even when
                        // the maximum is also zero. Example: 3 of 5 is partial credit, while 5 of
                        // 5 or 6 of 5 is correct.
                        val resultType = when {
                            givenPoints == 0 -> ResultType.INCORRECT
                            givenPoints < maximumPoints -> ResultType.PARTIAL_CREDIT
                            else -> ResultType.CORRECT
                        }

                        // The number comes from the sorted order, not from the position value, so
                        // positions 4, 9 and 12 are shown as 1, 2 and 3.
                        val questionNumber = index + 1

                        val questionTitle = "$questionNumber. ${questionResult.question.title}"

                        // This when must produce a UI item for every question type, because its
                        // value becomes the mapped element.
                        when (questionResult.question.type) {
                            QuestionType.OPEN_ENDED_TEXT,
                            QuestionType.OPEN_ENDED_NUMBERS -> {
                                TextQuestionResultUI(
                                    questionId = questionResult.question.id,
                                    type = questionResult.question.type,
                                    pointsGiven = givenPoints,
                                    maxPoints = maximumPoints,
                                    title = questionTitle,
                                    description = questionResult.question.description,
                                    reviewer = model.uiMapper.mapReviewer(questionResult.reviewer),
                                    feedback = questionResult.feedback,
                                    autoGraded = questionResult.autoGraded,
                                    resultType = resultType,
                                    answerText = questionResult.answerText
                                )
                            }

                            QuestionType.MULTIPLE_CHOICE_SINGLE_SELECT,
                            QuestionType.MULTIPLE_CHOICE_MULTIPLE_SELECT -> {

                                // Correct options are the question's choices flagged
                                // isCorrectAnswer, reduced to id and title so they have the same
                                // form as the selected choices.
                                val correctOptions = questionResult.question.choices
                                    .filter { overrideChoice -> overrideChoice.isCorrectAnswer }
                                    .asSequence()
                                    .map { map ->
                                        QuestionChoiceUI(map.id, map.title)
                                    }
                                    .toList()

                                val selectedOptions = questionResult.selectedChoices.asSequence()
                                    .map { map ->
                                        QuestionChoiceUI(map.id, map.title)
                                    }
                                    .toList()

                                ChoiceQuestionResultUI(
                                    questionId = questionResult.question.id,
                                    type = questionResult.question.type,
                                    pointsGiven = givenPoints,
                                    maxPoints = maximumPoints,
                                    title = questionTitle,
                                    description = questionResult.question.description,
                                    reviewer = model.uiMapper.mapReviewer(questionResult.reviewer),
                                    feedback = questionResult.feedback,
                                    autoGraded = questionResult.autoGraded,
                                    resultType = resultType,
                                    correctChoices = correctOptions,
                                    selectedChoices = selectedOptions
                                )
                            }
                        }
                    }

                model.mutableQuestions.value = uiQuestions
                // The value is read back right after it is assigned, so this tests the list just
                // stored; an empty result list sets mutableLoading to true.
                if (model.mutableQuestions.value.orEmpty().isEmpty()) {
                    model.mutableLoading.value = true
                }
            }

            is ErrorUiState -> {
                val message =
                    model.application.getString(R.string.unable_to_load_content)
                // The message text comes from the application's string resources, not from the
                // error state itself.
                model.mutableError.value = OnceValueHolder(message)
                model.mutableLoading.value = true
            }

            // Any other state is still loading
            else -> {
                // A fresh Any() is wrapped each time, so every state that is neither success nor
                // error posts a new event object.
                model.mutableLoadingEvent.value = OnceValueHolder(Any())
                model.mutableLoading.value = false
            }
        }
    }
}
