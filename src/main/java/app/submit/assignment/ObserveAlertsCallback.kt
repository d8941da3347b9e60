package app.submit.assignment

import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the assignment view model's submission ([kind] 1, from [submitAssignment]): loading while it is sent,
 * submitted once the backend took it, the submit error otherwise.
 */
class ObserveAlertsCallback(
    private val viewModel: SubmitAssignmentViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is LoadingUiState -> viewModel._isLoading.postValue(true)
            is SuccessUiState -> {
                viewModel._isLoading.postValue(false)
                viewModel._isSubmitted.postValue(true)
            }
            is ErrorUiState -> viewModel.showError(R.string.submit_assignment_error)
        }
    }
}
