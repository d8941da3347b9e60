package app.sytalix.ui

import app.core.ErrorUiState
import app.core.OnceValueHolder
import app.core.ResultState
import app.core.SuccessUiState
import com.branelor.media.sytalix.details.ESignatureEmailValidationViewModel
import com.branelor.media.sytalix.provider.repository.models.EmailVerificationResponseDTO

class EmailVerificationCollector(private val viewModel: ESignatureEmailValidationViewModel) :
    suspend (ResultState<EmailVerificationResponseDTO>) -> Unit {
    override suspend fun invoke(resultState: ResultState<EmailVerificationResponseDTO>) {
        (resultState as? SuccessUiState<EmailVerificationResponseDTO>)?.also {
            viewModel._validated.value =
                OnceValueHolder((it.value as EmailVerificationResponseDTO).success)
        }
        (resultState as? ErrorUiState<EmailVerificationResponseDTO>)?.also {
            viewModel._validated.value = OnceValueHolder(false)
        }
    }
}
