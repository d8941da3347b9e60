/*
 * Hosts the log-in screen. The view model's LiveData and its event channel drive the binding
 * through helper lambdas, and the social buttons end in a URL that the web view loads. The binding
 * exists only between onCreateView and onDestroyView. backCallback starts disabled, is turned on
 * once a social URL arrives, and turns itself off when the web page is hidden.
 */
package com.branelor.auth.login.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.auth.countrycode.LoginPagerAdapter
import app.auth.databinding.LoginLayoutBinding
import app.auth.flows.HideOnAnimationEndListener
import app.auth.flows.LoginClickListener2
import app.auth.flows.LoginObserverCoroutine
import app.auth.flows.LoginCookieLambda
import app.auth.flows.LoginNavigationCoroutine
import app.auth.flows.LoginStateLambda
import app.auth.flows.LoginWebViewClient
import app.auth.flows.SafeBrowsingCallback
import app.ui.observeWithLifecycle
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The log-in host: e-mail and phone pages, the one-time code card, the social log-in web page. */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Null outside the view's lifetime; onDestroyView clears it so the fragment holds no views
     * after they are gone.
     */
    var binding: LoginLayoutBinding? = null
    val viewModel: LoginViewModel by viewModels()

    /** The social log-in page's client, made once the view model is at hand. */
    val vmLevelAuth: Lazy<LoginWebViewClient> = lazy { LoginWebViewClient(viewModel) }

    /** Back goes back in the social log-in page while it is shown, then closes it. */
    val backCallback = object : OnBackPressedCallback(false) {
        // Runs only while enabled. With no binding it does nothing and leaves itself enabled.
        override fun handleOnBackPressed() {
            val webView = binding?.wvSocialLogin ?: return
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                webView.visibility = View.GONE
                isEnabled = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding in the field and hands its root to the fragment.
        return LoginLayoutBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local copy is what most listeners below capture; if the view was already destroyed,
        // nothing is wired.
        val binding = binding ?: return
        binding.loginPager.adapter = LoginPagerAdapter(this)

        binding.wvSocialLogin.settings.javaScriptEnabled = true
        binding.wvSocialLogin.settings.domStorageEnabled = true
        binding.wvSocialLogin.webViewClient = vmLevelAuth.value
        // Safe Browsing is started only where the WebView supports it; otherwise no callback ever
        // comes.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.START_SAFE_BROWSING)) {
            WebViewCompat.startSafeBrowsing(requireContext(), SafeBrowsingCallback(this))
        }

        // Reads the code through the field, so after the view is destroyed it passes an empty
        // string instead of failing.
        binding.otpInput.setOnTextChanged { LoginStateLambda(binding, 3)(this.binding?.otpInput?.getOtpText().orEmpty()) }
        binding.btnSubmitCode.setOnClickListener {
            viewModel.sendVerificationCode(verificationCode = binding.otpInput.getOtpText())
        }

        // Each state observer stops with the view's lifecycle, not the fragment's, so a recreated
        // view never gets a stale binding's updates.
        viewModel.loading.observe(viewLifecycleOwner) { LoginStateLambda(binding, 0)(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrBlank()) LoginStateLambda(binding, 1)(message)
        }
        viewModel.forgotPassword.observe(viewLifecycleOwner) { LoginCookieLambda(this, binding, 1)(it) }
        // The loading state is shown before the request, and the e-mail is trimmed so stray spaces
        // don't reach it.
        binding.btnResetPassword.setOnClickListener {
            viewModel.showLoading()
            viewModel.resetPassword(binding.etResetEmail.text.toString().trim())
        }
        viewModel.successMessage.observe(viewLifecycleOwner) { LoginStateLambda(binding, 2)(it) }

        // Social log-in: a button picks the page, the web page opens it over the log-in pages
        binding.btnFacebookLogin.setOnClickListener(LoginClickListener2(this, 2))
        binding.btnGoogleLogin.setOnClickListener(LoginClickListener2(this, 3))
        binding.btnMicrosoftLogin.setOnClickListener(LoginClickListener2(this, 4))
        // A null URL is ignored. Once a page is loaded, back is routed to the web view until it is
        // hidden.
        viewModel.socialLoginUrl.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                LoginCookieLambda(this, binding, 0)(url)
                backCallback.isEnabled = true
            }
        }
        viewModel.loadingState.asLiveData().observe(viewLifecycleOwner) { LoginStateLambda(binding, 4)(it) }
        viewModel.isOverlayVisible.observe(viewLifecycleOwner) { LoginStateLambda(binding, 4)(it) }
        // Launched in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { LoginObserverCoroutine(binding, this@LoginFragment).run() }
        // Only an explicit true hides the code card; false or null leave it as it is.
        viewModel.success.observe(viewLifecycleOwner) { success ->
            if (success == true) updateViewVisibility(binding.cvAuthCode, false)
        }

        // receiveAsFlow hands each event from the channel to a single collector, so an event is
        // acted on once.
        viewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { event ->
            LoginNavigationCoroutine(this, null).invoke(event, null)
        }

        // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows or hides a card with a fade; a hidden card is gone once the fade ends. */
    fun updateViewVisibility(view: MaterialCardView, show: Boolean) {
        // A card being shown starts fully transparent but visible, so the animation to 1 is seen
        // as a fade in.
        if (show) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate()
            .alpha(if (show) 1f else 0f)
            .setListener(HideOnAnimationEndListener(view, show))
            .start()
    }

    /** Safe Browsing is ready (or not): the social log-in page may be shown from now on. */
    fun onSafeBrowsingInitialized(success: Boolean) {
        // Does nothing once the binding is gone.
        binding?.wvSocialLogin?.settings?.safeBrowsingEnabled = success
    }
}
