/*
 * Handles the state of the username login request: success relaunches the request with the
 * username, and an error logs out and throws an exception carrying the server message, or the
 * generic login error text when that message is null.
 */
package app.auth.flows

import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.ruralvista.R
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource

suspend fun loginStatus(viewModel: LoginViewModel, username: String, state: ValueSource) {
    if (state is SuccessUiState) {
        viewModel.launchRequest(username)
    }
    if (state is ErrorUiState) {
        viewModel.authRepository.emitLoggedOut()
        val errorText = state.message
        val throwable = IllegalStateException(
            if (errorText != viewModel.getLocalizedString(R.string.login_error)) {
                errorText ?: viewModel.getLocalizedString(R.string.login_error)
            } else {
                viewModel.getLocalizedString(R.string.login_error)
            }
        )
        throw throwable
    }
}
