/*
 * Handles clicks on the username and password login screen, with k choosing the action: 0 sets the
 * view model's forgot-password flag, and any other value logs in with the entered fields.
 */
package app.auth.countrycode

import android.view.View
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment

class LoginUserPasswordClickListener(
    private val fragment: LoginUserPasswordFragment,
    private val k: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(k) {
            0 -> {
                fragment.viewModel.forgotPassword.value = true
            }
            else -> fragment.viewModel.login(
                fragment.binding?.etUsername?.text.toString(),
                fragment.binding?.etPassword?.text.toString()
            )
        }
    }
}
