/*
 * Acts as a one-argument observer whose handling is fixed by the index: 0 hides the keyboard and
 * toggles the progress indicator, 1 shows the text as an error snackbar, 2 shows a string resource
 * as a plain snackbar, 3 updates the submit button from the typed code, and any other index
 * toggles the social login web view.
 */
package app.auth.flows

import android.view.View
import app.auth.databinding.LoginLayoutBinding
import app.ui.hideKeyboard
import app.ui.showSnackbarMessage
import app.ui.showSnackbarResource

// index selects which login screen observer this instance serves
class LoginStateLambda(
    private val binding: LoginLayoutBinding,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> applyVisibility(it as Boolean?)
            1 -> applyText(it as String)
            2 -> binding.root.showSnackbarResource(it as Int, isError = false)
            3 -> applyText(it as String)
            else -> applyVisibility(it as Boolean?)
        }
    }

    private fun applyVisibility(show: Boolean?) {
        // A null value changes nothing, not even the keyboard.
        show ?: return
        when (index) {
            0 -> {
                binding.root.hideKeyboard()
                binding.progressIndicatorContainer.visibility =
                    if (show) View.VISIBLE else View.GONE
            }
            else -> binding.wvSocialLogin.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun applyText(text: String) {
        when (index) {
            1 -> binding.root.showSnackbarMessage(
                text,
                isError = true
            )
            else ->
                binding.btnSubmitCode.isEnabled = text.length == binding.otpInput.length
        }
    }
}
