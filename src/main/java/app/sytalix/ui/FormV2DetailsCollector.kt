package app.sytalix.ui

import android.view.View
import android.widget.Toast
import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.sytalix.provider.repository.models.SubmitFormResponse
import com.branelor.ruralvista.R

/**
 * The form screen's state as its view model reports it: the progress while the form loads or the answers go, the
 * error when a call fails, and the way back once the answers are in.
 */
class FormV2DetailsCollector(private val fragment: FormV2DetailsFragment) : suspend (ValueSource?) -> Unit {

    override suspend fun invoke(state: ValueSource?) {
        val binding = fragment.view?.let { fragment.binding } ?: return
        binding.progress.visibility = if (state is LoadingUiState) View.VISIBLE else View.GONE
        when (state) {
            is ErrorUiState -> Toast.makeText(
                fragment.requireContext(),
                state.message.ifBlank { fragment.getString(R.string.form_submit_error) },
                Toast.LENGTH_SHORT
            ).show()
            is SuccessUiState -> if (state.value is SubmitFormResponse) {
                fragment.viewModel.resetState()
                fragment.onSubmitted()
            }
            else -> Unit
        }
    }
}
