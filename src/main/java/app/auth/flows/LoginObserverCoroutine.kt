/*
 * Collects the view model's showCodeInput live data as a flow and, for each emitted Boolean, shows
 * or hides the auth-code card through a new OtpVisibilityCoroutine.
 */
package app.auth.flows

import app.auth.databinding.LoginLayoutBinding
import androidx.lifecycle.asFlow
import app.database.queries.FlowUtils
import com.branelor.auth.login.ui.LoginFragment

internal class LoginObserverCoroutine(
    private val binding: LoginLayoutBinding,
    private val fragment: LoginFragment
) {
    suspend fun run() = FlowUtils.collectFlow(
        fragment.viewModel.showCodeInput.asFlow()
    ) { showCode: Boolean -> OtpVisibilityCoroutine(binding, fragment).invoke(showCode) }
}
