package app.auth.flows

import android.view.View
import app.auth.databinding.LoginLayoutBinding
import app.ui.AppUtils

// index selects which login screen observer this instance serves
class LoginStateLambda(
    private val binding: LoginLayoutBinding,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> applyVisibility(it as Boolean?)
            1 -> applyText(it as String)
            2 -> AppUtils.showSnackbarResourceDefault(binding.root, it as Int, actionEnable = false)
            3 -> applyText(it as String)
            else -> applyVisibility(it as Boolean?)
        }
    }

    private fun applyVisibility(show: Boolean?) {
        show ?: return
        when (index) {
            0 -> {
                AppUtils.hideKeyboard(binding.root)
                binding.progressIndicatorContainer.visibility =
                    if (show) View.VISIBLE else View.GONE
            }
            else -> binding.wvSocialLogin.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun applyText(text: String) {
        when (index) {
            1 -> AppUtils.showSnackbarMessageDefault(
                binding.root,
                text,
                actionEnable = true
            )
            else ->
                binding.btnSubmitCode.isEnabled = text.length == binding.otpInput.length
        }
    }
}
