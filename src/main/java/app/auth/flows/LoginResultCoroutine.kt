/*
 * Turns a login request result into feedback: only an ErrorUiState produces output, an error
 * snackbar on the auth-code card with the error's message, or the general_error string when that
 * message fails the isNotBlank check.
 */
package app.auth.flows

import app.auth.databinding.LoginLayoutBinding
import app.core.ErrorUiState
import app.core.ValueSource
import app.core.isNotBlank
import app.ui.showSnackbarMessage
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.ruralvista.R

internal class LoginResultCoroutine(
    private val binding: LoginLayoutBinding,
    private val fragment: LoginFragment
) {
    suspend fun run(result: ValueSource) {
        if (result is ErrorUiState) {
            result.value
            val message = result.message.takeIf { it.isNotBlank() }
                ?: fragment.getString(R.string.general_error)
            binding.cvAuthCode.showSnackbarMessage(
                message,
                isError = true
            )
        }
    }
}
