/*
 * Watches the sign-in web view: when a finished page has the auth token cookie, it saves the token
 * and refresh token and relaunches the login request; HTTP errors on the main frame show a
 * cookie-supplied or generic error; and navigation to the sign-in page is redirected to the chosen
 * provider URL. socialLoginUrl must be assigned before that redirect happens, or reading it
 * throws.
 */
package app.auth.flows

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Toast
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import android.webkit.CookieManager
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.ruralvista.R

class LoginWebViewClient(private val viewModel: LoginViewModel) : WebViewClientCompat() {
    lateinit var socialLoginUrl: String
    /**
     * True until the first provider page finishes after a redirect; it lets the history be cleared
     * once per redirect, and shouldOverrideUrlLoading sets it back to true.
     */
    private var firstPageLoad = true

    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponseCompat,
    ) {
        // Where going back to safety is unsupported, nothing is called on the callback and no
        // toast is shown.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
            callback.backToSafety(true)
            Toast.makeText(view.context, R.string.unsafe_web_page_block, Toast.LENGTH_LONG).show()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val token =
            readCookie(url, "auth._token.branelor").takeUnless { it.isNullOrBlank() }
        if (token != null) {
            // A missing refresh token is saved as an empty string rather than skipped.
            val refreshToken = readCookie(url, "auth._refresh_token.branelor") ?: ""
            viewModel.authRepository.saveUserToken(token)
            viewModel.authRepository.saveRefreshToken(refreshToken)
            viewModel.launchRequest("")
            viewModel.loadingFlow.value = false
        }
        // Only the first finished page whose URL contains either provider word has its history
        // cleared, so back navigation cannot return to pages before it.
        if (url != null && (url.contains("google") || url.contains("microsoft")) && firstPageLoad) {
            super.onPageFinished(view, url)
            view?.clearHistory()
            firstPageLoad = false
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        // Errors for subresources are ignored so a failed image or script does not abort sign-in.
        if (!request.isForMainFrame) return
        // The mobile_error cookie of the current page, when present and non-blank, is shown
        // instead of the generic text and the web data is cleared; otherwise the web data is kept.
        val errorHandled = view.url?.let { readCookie(it, "mobile_error") }
            .takeIf { !it.isNullOrBlank() }
            ?.let {
                viewModel.showError(it, true)
                viewModel.clearWebData(view)
                viewModel.loadingFlow.value = false
                true
            } ?: false
        if (!errorHandled) {
            viewModel.showError(viewModel.getLocalizedString(R.string.login_error), true)
            viewModel.loadingFlow.value = false
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val webUrl = request.url?.toString() ?: return false
        return when {
            webUrl == "https://id.login.example/users/sign_in" -> {
                firstPageLoad = true
                view.loadUrl(socialLoginUrl)
                true
            }

            // Callback URLs are consumed without loading them; returning true keeps the web view
            // from navigating there.
            webUrl.startsWith("https://id.login.example/auth/oidc/callback") -> {
                true
            }

            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    /** The value of the cookie [name] the page at [url] holds, if any. */
    private fun readCookie(url: String?, name: String): String? =
        url?.let { CookieManager.getInstance().getCookie(it) }
            ?.split(";")
            ?.map { it.trim() }
            ?.firstOrNull { it.startsWith("$name=") }
            ?.substringAfter("=")
}
