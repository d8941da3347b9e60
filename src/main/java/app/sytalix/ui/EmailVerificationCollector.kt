/*
 * Suspend callback that turns a request state into the view model's one-shot validated flag: a
 * success state stores the response's success field and an error state stores false.
 */
package app.sytalix.ui

import app.core.ErrorUiState
import app.core.OnceValueHolder
import app.core.ValueSource
import app.core.SuccessUiState
import com.branelor.media.sytalix.details.ESignatureEmailValidationViewModel
import com.branelor.media.sytalix.provider.repository.models.EmailVerificationResponseDTO

class EmailVerificationCollector(private val viewModel: ESignatureEmailValidationViewModel) :
    suspend (ValueSource) -> Unit {
    /**
     * Any other state leaves the flag unchanged, and a success value that is not an
     * EmailVerificationResponseDTO throws ClassCastException.
     */
    override suspend fun invoke(resultState: ValueSource) {
        (resultState as? SuccessUiState)?.also {
            viewModel._validated.value =
                OnceValueHolder((it.value as EmailVerificationResponseDTO).success)
        }
        (resultState as? ErrorUiState)?.also {
            viewModel._validated.value = OnceValueHolder(false)
        }
    }
}
