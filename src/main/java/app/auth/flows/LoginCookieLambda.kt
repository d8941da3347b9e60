/*
 * Acts as a one-argument callback whose branch is fixed by the constructor index: with 0 it treats
 * the argument as a URL, clears session cookies, records the URL on the auth view model and loads
 * it in the social login web view; with any other index it shows or hides the forgot-password card
 * and its link together.
 */
package app.auth.flows

import android.view.View
import android.webkit.CookieManager
import app.auth.databinding.LoginLayoutBinding
import com.branelor.auth.login.ui.LoginFragment

// index 0 opens the social login page, any other index toggles the forgot-password card
class LoginCookieLambda(
    private val fragment: LoginFragment,
    private val binding: LoginLayoutBinding,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                val url = it as String
                CookieManager.getInstance().removeSessionCookies(BooleanValueCallback())
                fragment.vmLevelAuth.value.socialLoginUrl = url
                binding.wvSocialLogin.loadUrl(url)
                binding.wvSocialLogin.clearView()
            }
            else -> {
                // A null argument returns early, leaving both views unchanged.
                val show = (it as Boolean?) ?: return
                val target = binding.cvForgotPassword
                fragment.updateViewVisibility(target, show)
                binding.forgotPasswordLink.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        private const val SOCIAL_LOGIN_URL = "https://id.school-portal.example/oauth/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=https://id.school-portal.example/auth/vendor_oidc/callback&response_type=id_token&scope=openid"
    }
}
