package com.branelor.rooms.assessments.zalvalia

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.assessments.mapping.AssessmentRepository
import app.zalvalia.GradedAssessmentUiMapper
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

    private val mutableQuestions = MutableLiveData<AssessmentUInfo>()

    private val mutableError = MutableLiveData<AssessmentUInfo>()
    val error: LiveData<AssessmentUInfo>
        get() = mutableError

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = mutableLoading

    val mutableState = MutableStateFlow(listOf<AssessmentUInfo>())
    val state = mutableState.asLiveData()

    fun load(assessmentId: String) {
        repository.getGradedAssessment(assessmentId).flow
            .onEach { mutableState.value = uiMapper.map(it) }
            .launchIn(viewModelScope)
    }
}
