package app.auth.flows

import app.auth.databinding.LoginLayoutBinding
import app.database.queries.FlowUtils
import com.branelor.auth.login.ui.LoginFragment

internal class LoginObserverCoroutine(
    private val binding: LoginLayoutBinding,
    private val fragment: LoginFragment
) {
    suspend fun run() = FlowUtils.collectFlow(
        fragment.viewModel.showOtp
    ) { showCode: Boolean -> OtpVisibilityCoroutine(binding, fragment).invoke(showCode) }
}
