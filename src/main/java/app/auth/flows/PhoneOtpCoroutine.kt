/*
 * Requests a phone OTP for the number held in the view model, passing an empty string when that
 * state is null, and collects the returned flow wrapped with a PhoneOtpFlowHandler, handing each
 * result to LoginResultCoroutine.
 */
package app.auth.flows

import app.auth.databinding.LoginLayoutBinding
import app.database.queries.FlowUtils
import com.branelor.auth.login.ui.LoginFragment

internal class PhoneOtpCoroutine(
    private val binding: LoginLayoutBinding,
    private val fragment: LoginFragment
) {
    suspend fun run() {
        val model = fragment.viewModel
        val phoneNumber = model.phoneNumberState.value ?: ""
        FlowUtils.collectFlow(
            FlowUtils.withHandler(
                PhoneOtpFlowHandler(model),
                model.authRepository.sendPhoneOtp(phoneNumber)
            )
        ) { result -> LoginResultCoroutine(binding, fragment).run(result) }
    }
}
