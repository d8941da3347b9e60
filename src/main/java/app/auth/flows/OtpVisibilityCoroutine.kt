/*
 * Logs the requested OTP visibility at debug level, then has the fragment show or hide the
 * auth-code card to match.
 */
package app.auth.flows

import app.auth.databinding.LoginLayoutBinding
import com.branelor.auth.login.ui.LoginFragment
import timber.log.Timber

class OtpVisibilityCoroutine(
    private val binding: LoginLayoutBinding,
    private val fragment: LoginFragment
) {

    public suspend fun invoke(showCode: Boolean) {
        Timber.d("Show OTP: $showCode")
        fragment.updateViewVisibility(binding.cvAuthCode, showCode)
    }
}
