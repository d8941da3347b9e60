/*
 * Turns a request state into the next login step: success relaunches the request with an empty
 * username, while an error either switches the screen to code input or logs the user out and
 * throws with a localized message for the caller to show. States that are neither success nor
 * error do nothing.
 */
package app.auth.flows

import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.ruralvista.R
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.core.orFalse

suspend fun loginError(viewModel: LoginViewModel, state: ValueSource, username: String?) {
    if (state is SuccessUiState) {
        viewModel.launchRequest("")
    }
    if (state is ErrorUiState) {
        val errorCode = state.errorCode
        when {
            // A 401 with no username is taken as a prompt for a code: loading is cleared only if
            // it was set, and the function returns without logging out or throwing.
            errorCode == 401 && username.isNullOrEmpty() -> {
                if (viewModel.mutableLoading.value.orFalse()) {
                    viewModel.mutableLoading.postValue(false)
                }
                viewModel.showCodeInput.value = true
                return
            }

            errorCode == 422 -> {
                viewModel.authRepository.emitLoggedOut()
                val errorMessage =
                    viewModel.getLocalizedString(R.string.locked_user_error)
                throw IllegalStateException(errorMessage)
            }

            else -> {
                viewModel.authRepository.emitLoggedOut()
                // Message precedence is a non-blank server message first; otherwise with no
                // username the general error, and with a username the inner when yields null so
                // the invalid-code text is used, e.g. a blank message and username "a" gives the
                // invalid-code text.
                val message = state.message.takeIf { it.isNotBlank() } ?: when {
                    username.isNullOrEmpty() -> viewModel.getLocalizedString(R.string.general_error)
                    else -> null
                } ?: viewModel.getLocalizedString(R.string.invalid_code_try_again)
                throw IllegalStateException(message)
            }
        }
    }
}
