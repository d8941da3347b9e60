/*
 * Handles clicks for several login-screen buttons through one listener class, where the
 * constructor index picks the view-model change: hiding an overlay, leaving code entry and logging
 * out, or starting a social sign-in by setting its provider URL and raising the loading flag.
 */
package app.auth.flows

import android.view.View
import com.branelor.auth.login.ui.LoginFragment

class LoginClickListener2(
    private val fragment: LoginFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        when (index) {
            0 -> {
                viewModel.isOverlayVisible.value = false
            }

            1 -> {
                viewModel.showCodeInput.value = false
                viewModel.authRepository.emitLoggedOut()
            }

            2 -> {
                viewModel.socialLoginUrl.value = "https://id.login.example/users/auth/facebook"
                viewModel.loadingFlow.value = true
            }

            3 -> {
                viewModel.socialLoginUrl.value = "https://id.login.example/users/auth/google_oauth2"
                viewModel.loadingFlow.value = true
            }

            else -> {
                // Any index other than 0 to 3, including negative ones, falls through to this
                // third provider URL.
                viewModel.socialLoginUrl.value = "https://id.login.example/users/auth/microsoft_graph"
                viewModel.loadingFlow.value = true
            }
        }
    }
}
