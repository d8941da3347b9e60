/*
 * Runs one submission-content update as a run of UI states: it emits loading, runs the update job
 * through safeApiCall, then emits a bare success or the error with its code.
 */
package app.submit.content

import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.UiState
import app.core.orZero
import app.network.result.safeUiCall as safeApiCall
import requests.SubmissionData as AssignmentSubmission
import kotlinx.coroutines.flow.FlowCollector

class SubmissionContentFlow(
    private val repository: SubmissionRepository,
    private val assignmentSubmission: AssignmentSubmission
) {
    suspend fun create(scope: FlowCollector<UiState<Any>>) {
        scope.emit(LoadingUiState(null))

        // Only success and error results emit again; any other state leaves loading as the last
        // emission.
        when (val response = safeApiCall {
            UpdateSubmissionContentJob(
                repository,
                assignmentSubmission
            )()
        }) {
            is SuccessUiState -> {
                response.value
                // Success carries a new empty object, so collectors learn only that the update
                // finished.
                scope.emit(SuccessUiState(Any()))
            }
            is ErrorUiState -> scope.emit(ErrorUiState(
                response.value,
                errorCode = response.errorCode.orZero()))
            else -> {}
        }
    }
}
