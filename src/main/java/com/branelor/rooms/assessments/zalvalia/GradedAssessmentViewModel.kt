/*
 * Holds a graded assessment's screen state: load collects the repository flow for one id and hands
 * each emission to a GradedAssessmentLoader built with this view model, which can then write the
 * public mutable fields. Questions, errors and loading are LiveData, and state is a StateFlow seen
 * as LiveData.
 */
package com.branelor.rooms.assessments.zalvalia

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.assessments.mapping.AssessmentRepository
import app.zalvalia.GradedAssessmentUiMapper
import app.zalvalia.GradedAssessmentLoader
import app.core.OnceValueHolder
import assessment.NewsTagItem
import app.ui.NavigationViewModel
import assessment.AssessmentUInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class GradedAssessmentViewModel @Inject constructor(
    val application: Application,
    val repository: AssessmentRepository,
    val uiMapper: GradedAssessmentUiMapper,
) : NavigationViewModel() {
    private val mutableAssessment = MutableLiveData<AssessmentUInfo>()
    val assessment: LiveData<AssessmentUInfo>
        get() = mutableAssessment

    val mutableQuestions = MutableLiveData<List<NewsTagItem>>()
    val questions: LiveData<List<NewsTagItem>>
        get() = mutableQuestions

    val mutableError = MutableLiveData<OnceValueHolder<String>>()
    val error: LiveData<OnceValueHolder<String>>
        get() = mutableError

    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = mutableLoading

    val mutableLoadingEvent = MutableLiveData<OnceValueHolder<Any>>()

    /**
     * It starts as an empty list, so observers of state get an empty list first.
     */
    val mutableState = MutableStateFlow(listOf<AssessmentUInfo>())
    val state = mutableState.asLiveData()

    /**
     * Each call launches a new collection in viewModelScope, which is cancelled when the view
     * model is cleared; calling it twice runs two collections at once.
     */
    fun load(assessmentId: String) {
        repository.getGradedAssessment(assessmentId).flow
            .onEach(GradedAssessmentLoader(this))
            .launchIn(viewModelScope)
    }
}
