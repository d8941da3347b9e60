package com.branelor.rooms.assessments.submitview

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.assessments.mapping.AssessmentRepository
import app.assessments.models.Question
import app.assessments.models.QuestionType
import app.core.OnceValueHolder
import app.question.ui.AnswerChoiceUI
import app.question.ui.AssessmentSubmission
import app.question.ui.NewsAuthorItem
import app.question.ui.QuestionChoiceUI
import app.question.ui.QuestionTextUI
import app.ui.NavigationViewModel
import com.branelor.rooms.assessments.provider.remote.models.SubmitAnswerDTO
import com.branelor.rooms.assessments.provider.remote.models.SubmitAnswersDTO
import com.branelor.ruralvista.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import valtabex.loadAnswers

/**
 * The submit screen of an assessment: loads its questions with the student's saved answers ([loadAnswers]),
 * keeps the answers as they are edited ([answersState]) and saves or turns them in.
 */
@HiltViewModel
class SubmitAssessmentViewModel @Inject constructor(
    val application: Application,
    val repository: AssessmentRepository,
    val dispatchers: DispatchersProvider,
) : NavigationViewModel() {

    val questionMapper = QuestionUiMapper()

    var assessmentId: String = ""

    /** The answers as the student edits them. */
    val answersState = MutableStateFlow<List<NewsAuthorItem>>(emptyList())

    /** The answers as the backend last stored them. */
    val savedAnswersState = MutableStateFlow<List<NewsAuthorItem>>(emptyList())

    private val savingState = MutableStateFlow(false)

    val loadErrorMessage: String
        get() = application.getString(R.string.unable_to_load_content)

    /** Position of the question to scroll to (the first without an answer). */
    val submitEvent = MutableLiveData<OnceValueHolder<Int>>()

    val loadErrorEvent = MutableLiveData<OnceValueHolder<String>>()

    /** Asks to turn the answers in: the submit dialog shows how many are answered. */
    val saveAndExitEvent = MutableLiveData<OnceValueHolder<AssessmentSubmission>>()

    /** Leaving with unsaved answers: the save-and-exit dialog. */
    val exitRequestEvent = MutableLiveData<OnceValueHolder<Unit>>()

    val unableToSaveEvent = MutableLiveData<OnceValueHolder<Unit>>()

    val submittedEvent = MutableLiveData<OnceValueHolder<Unit>>()

    val exitEvent = MutableLiveData<OnceValueHolder<Unit>>()

    fun load(assessmentId: String) {
        this.assessmentId = assessmentId
        viewModelScope.launch { loadAnswers(assessmentId) }
    }

    /** A choice can be changed while nothing is being saved. */
    fun getAnswerChoiceState(choice: AnswerChoiceUI): LiveData<Boolean> =
        savingState.asLiveData().map { saving -> !saving }

    fun onExitRequested() {
        if (answersState.value != savedAnswersState.value) {
            exitRequestEvent.value = OnceValueHolder(Unit)
        } else {
            exitAssessment()
        }
    }

    fun navigateBack() = onExitRequested()

    fun exitAssessment() {
        exitEvent.value = OnceValueHolder(Unit)
    }

    /** Saves the answers; [turnIn] also hands the assessment in. The screen closes once they are stored. */
    fun submitAssessment(turnIn: Boolean) {
        val answers = answersState.value
        val body = SubmitAnswersDTO(answers.flatMap { toSubmitAnswers(it) }, assessmentId, turnIn)
        viewModelScope.launch {
            savingState.value = true
            val saved = try {
                repository.submitAnswers(body)
            } catch (e: Exception) {
                false
            }
            savingState.value = false
            if (saved) {
                savedAnswersState.value = answers
                if (turnIn) {
                    submittedEvent.value = OnceValueHolder(Unit)
                }
                exitAssessment()
            } else {
                unableToSaveEvent.value = OnceValueHolder(Unit)
            }
        }
    }

    private fun toSubmitAnswers(question: NewsAuthorItem): List<SubmitAnswerDTO> = when (question) {
        is QuestionTextUI ->
            if (question.textAnswer.isBlank()) emptyList()
            else listOf(SubmitAnswerDTO(question.id, answerText = question.textAnswer))
        is QuestionChoiceUI ->
            question.choices.filter { it.isSelected }.map { SubmitAnswerDTO(question.id, choiceId = it.id) }
        else -> emptyList()
    }

    /** Maps an assessment question to the item the submit list shows, with no answer yet. */
    class QuestionUiMapper {
        fun toUi(question: Question): NewsAuthorItem = when (question.type) {
            QuestionType.OPEN_ENDED_TEXT, QuestionType.OPEN_ENDED_NUMBERS -> QuestionTextUI(
                question.id, question.type, question.title, question.description, question.points,
                question.requiredAnswer, question.position, "", "",
            )
            else -> QuestionChoiceUI(
                question.id, question.type, question.title, question.description, question.points,
                question.requiredAnswer, question.position,
                question.choices.map { AnswerChoiceUI(it.id, question.id, it.title, false) },
            )
        }
    }

    companion object {
        fun hasAnyAnswer(question: NewsAuthorItem): Boolean = when (question) {
            is QuestionTextUI -> question.textAnswer.isNotBlank()
            is QuestionChoiceUI -> question.choices.any { it.isSelected }
            else -> false
        }
    }
}
