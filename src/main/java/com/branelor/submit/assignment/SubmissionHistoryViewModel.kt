/*
 * Loads a submission's history on the IO dispatcher, maps each entry through StreamMessageMapper
 * and publishes the list as submissions. It also holds the due date passed in by the fragment.
 */
package com.branelor.submit.assignment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.classwork.list.StreamMessageMapper
import app.submit.content.SubmissionRepository
import app.ui.NavigationViewModel

class SubmissionHistoryViewModel(
    private val submitAssignmentRepository: SubmissionRepository,
    private val assignmentSubmissionMapper: StreamMessageMapper
) : NavigationViewModel() {

    val submissions = MediatorLiveData<List<attachments.AttachmentsController>>()
    val errors = MutableLiveData<String>()
    var submissionId = ""
    private val dueDateInput = MutableLiveData<String>()
    /**
     * dueDateData is the same object as dueDateInput, so callers get the mutable LiveData itself.
     */
    val dueDateData = dueDateInput
    private val currentAssignment = MutableLiveData(AssignmentUI())

    fun loadSubmissions(submission: SubmissionUI) {
        submissionId = submission.id
        // submissionId is set before the coroutine starts; postValue is needed because the
        // repository call runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val history = submitAssignmentRepository.getSubmissionHistory(submissionId)
            submissions.postValue(history.map { assignmentSubmissionMapper.map(it) })
        }
    }

    fun updateDueDate(dueDate: String) {
        // postValue works from any thread; if several posts arrive before the main thread runs,
        // only the last value is delivered.
        dueDateInput.postValue(dueDate)
    }
}
