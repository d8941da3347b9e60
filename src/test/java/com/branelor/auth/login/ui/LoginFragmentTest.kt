package com.branelor.auth.login.ui

import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.EditText
import androidx.core.view.children
import app.core.EncryptedPrefs
import app.core.FeatureFlags
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.switchToClasses
import com.branelor.app.main.activity.MainActivity
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment
import com.branelor.ruralvista.R
import com.branelor.ruralvista.stubs.BackendRoute
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B1 to B4 from the app's start: the log-in screen the main graph opens, its e-mail and phone pages, its social log-in page and its forgot-password card. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @get:Rule
    val server = BackendRule()

    private fun openLogin(): LoginFragment {
        val activity = Screens.start()
        activity.switchToClasses()
        return Screens.shown<LoginFragment>(activity)
    }

    /** The log-in screen's e-mail and password page, once it shows. */
    private fun emailPage(login: LoginFragment): LoginUserPasswordFragment {
        Screens.await { login.childFragmentManager.fragments.any { it is LoginUserPasswordFragment && it.binding != null } }
        return login.childFragmentManager.fragments.filterIsInstance<LoginUserPasswordFragment>().first()
    }

    /** B1: the seeded parent's e-mail and password, typed on the e-mail page and signed in, store the user's token. */
    @Test
    fun theSeededParentSignsInOnTheEmailPage() {
        val login = openLogin()
        val page = emailPage(login).binding!!
        page.etUsername.setText("parent@ruralvista.example")
        page.etPassword.setText("Sunflower-2026")
        Screens.tap(page.btnSignIn)
        val prefs = EncryptedPrefs(login.requireContext().applicationContext as android.app.Application)
        Screens.await { prefs.getString("user_token", null).orEmpty().isNotEmpty() }
        assertEquals(3, prefs.getString("user_token", null).split(".").size)
        assertEquals(null, login.viewModel.errorMessage.value)
    }

    /** The e-mail page's sign-in with [email] and [password], on the log-in screen of the started app. */
    private fun signIn(email: String, password: String): LoginFragment = openLogin().also { login ->
        val page = emailPage(login).binding!!
        page.etUsername.setText(email)
        page.etPassword.setText(password)
        Screens.tap(page.btnSignIn)
    }

    /** B1, B6: a right e-mail and password set up the rooms session (the client's settings read, their addresses stored), remember the e-mail and leave the log-in for the classroom side. */
    @Test
    fun aRightPasswordSetsUpTheRoomsSessionAndLeavesTheLogIn() {
        val login = signIn("kim.nguyen@ruralvista.example", "Maple-2026")
        val activity = login.requireActivity() as MainActivity
        Screens.await { activity.navController.currentDestination?.id != R.id.loginFragment }

        assertEquals(R.id.streams_fragment, activity.navController.currentDestination?.id)
        val prefs = EncryptedPrefs(activity.application)
        assertEquals("kim.nguyen@ruralvista.example", prefs.getString("remembered_email", null))
        assertEquals("https://lms-chat.classhall.rooms-api.services.schoolapp.example/", prefs.getString("chat_url", null))
        assertEquals("wss://lms-chat.classhall.schoolapp.example/cable", prefs.getString("ws_chat_url", null))
        assertEquals("https://badges.appsync-api.schoolapp.example/graphql", prefs.getString("badges_url", null))
        // E12: the client's flagged_messages setting saved; H1: the flag client identified with the guardian (the backend's rule)
        val flags = Screens.graph().featureFlags.get() as FeatureFlags
        Screens.await { flags.isEnabled("flagged_messages") }
        assertTrue(flags.isEnabled("flagged_messages"))
        Screens.await { flags.isEnabled("rooms-behavior-notes-as-messages") }
        assertTrue(flags.isEnabled("rooms-behavior-notes-as-messages"))
    }

    /** B6: a staff account, then a guardian with no ward in rooms, are refused with the app's messages and stay on the log-in. */
    @Test
    fun staffAndUsersWithoutRoomsAreRefused() {
        val login = signIn("staff@ruralvista.example", "Staff-Only-2026")
        Screens.await { login.viewModel.errorMessage.value != null }
        assertEquals(login.getString(R.string.staff_error_message), login.viewModel.errorMessage.value)

        val page = emailPage(login).binding!!
        page.etUsername.setText("lee.park@ruralvista.example")
        page.etPassword.setText("Birch-2026")
        Screens.tap(page.btnSignIn)
        Screens.await { login.viewModel.errorMessage.value != login.getString(R.string.staff_error_message) }
        assertEquals(login.getString(R.string.you_dont_have_access_to_rooms), login.viewModel.errorMessage.value)
        assertEquals(View.GONE, login.binding!!.progressIndicatorContainer.visibility)
        assertEquals(R.id.loginFragment, (login.requireActivity() as MainActivity).navController.currentDestination?.id)
    }

    private fun resetPassword(email: String): LoginFragment {
        val login = openLogin()
        val binding = login.binding!!
        Screens.tap(emailPage(login).binding!!.btnForgotPwd)
        Screens.await { binding.cvForgotPassword.visibility == View.VISIBLE }
        binding.etResetEmail.setText(email)
        Screens.tap(binding.btnResetPassword)
        Screens.await { login.viewModel.successMessage.value != null || login.viewModel.errorMessage.value != null }
        return login
    }

    private fun outbox() = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .url(server.backend.baseUrl() + "_stub/outbox").build()).execute().body!!.string()).asJsonArray.map { it.asJsonObject }

    @Test
    fun aKnownEmailGetsThePasswordResetSent() {
        val login = resetPassword("parent@ruralvista.example")

        assertEquals(R.string.reset_password_success, login.viewModel.successMessage.value)
        assertEquals(false, login.viewModel.forgotPassword.value)
        val sent = outbox().single()
        assertEquals("parent@ruralvista.example", sent.get("to").asString)
        assertEquals("password_reset", sent.get("purpose").asString)
    }

    @Test
    fun anUnknownEmailShowsTheResetError() {
        val login = resetPassword("nobody@ruralvista.example")

        assertEquals(login.getString(R.string.reset_password_error), login.viewModel.errorMessage.value)
        assertEquals(null, login.viewModel.successMessage.value)
        assertTrue(outbox().isEmpty())
    }

    /** B2: a number that can't be dialled is refused; the phone page's number gets a texted code, which typed in the code card logs in. */
    @Test
    fun aPhoneNumbersTextedCodeLogsIn() {
        val login = openLogin()
        val binding = login.binding!!
        binding.loginPager.currentItem = 1
        val phonePage = { login.childFragmentManager.fragments.filterIsInstance<LoginPhoneFragment>().firstOrNull { it.binding != null } }
        Screens.await { phonePage() != null }
        val page = phonePage()!!.binding!!
        // a number that can't be dialled shows its error and sends nothing
        page.phoneNumberEt.setText("555-CALL-NOW")
        Screens.tap(page.sendAuthCodeBtn)
        assertEquals(login.getString(R.string.invalid_phone_number), page.phoneLayout.error)
        assertTrue(outbox().isEmpty())
        // no country picked: the number is typed with its calling code
        page.phoneNumberEt.setText("+15555550142")
        Screens.tap(page.sendAuthCodeBtn)
        Screens.await { binding.cvAuthCode.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.cvAuthCode.visibility)
        val code = outbox().last()["code"].asString

        binding.otpInput.children.filterIsInstance<EditText>().zip(code.asSequence()).forEach { (digit, c) -> digit.setText(c.toString()) }
        Screens.tap(binding.btnSubmitCode)
        val prefs = EncryptedPrefs(login.requireContext().applicationContext as android.app.Application)
        Screens.await { prefs.getString("user_token", null).orEmpty().isNotEmpty() }
        assertEquals(3, prefs.getString("user_token", null).split(".").size)
        // the code's log-in is set up as any log-in (loginError's success case): the parent's pending terms open
        val nav = (login.requireActivity() as MainActivity).navController
        Screens.await { nav.currentDestination?.id == R.id.termsOfUseFragment }
        assertEquals(R.id.termsOfUseFragment, nav.currentDestination?.id)
    }

    @Test
    fun theSocialSignInPageHandsItsTokensToTheApp() {
        val login = openSocialSignIn()
        val binding = login.binding!!
        val client = login.vmLevelAuth.value
        assertEquals("https://id.login.example/users/auth/google_oauth2", client.socialLoginUrl)
        // the web view opens the chosen provider's page
        assertEquals(client.socialLoginUrl, shadowOf(binding.wvSocialLogin).lastLoadedUrl)

        // the page sends the app to the sign-in page: the client opens the chosen provider's page instead
        val signIn = "https://id.login.example/users/sign_in"
        assertTrue(client.shouldOverrideUrlLoading(binding.wvSocialLogin, request(signIn)))
        assertEquals(client.socialLoginUrl, shadowOf(binding.wvSocialLogin).lastLoadedUrl)

        // the user signs in on the backend's page; the web page keeps the cookies it sets and reports the page finished
        val page = BackendRoute.rewrite(signIn)
        val response = OkHttpClient().newCall(Request.Builder().url(page).post(FormBody.Builder()
            .add("user[email]", "parent@ruralvista.example").add("user[password]", "Sunflower-2026").build()).build()).execute()
        val cookies = response.headers("Set-Cookie").onEach { CookieManager.getInstance().setCookie(page, it) }
        client.onPageFinished(binding.wvSocialLogin, page)

        val prefs = EncryptedPrefs(login.requireContext().applicationContext as android.app.Application)
        val token = cookies.first { it.startsWith("auth._token.branelor=") }.substringAfter("=").substringBefore(";")
        assertEquals(token, prefs.getString("user_token", null))
        assertEquals(cookies.first { it.startsWith("auth._refresh_token.branelor=") }.substringAfter("=").substringBefore(";"),
            prefs.getString("refresh_token", null))
        Screens.await { binding.wvSocialLogin.visibility == View.GONE }
        assertEquals(View.GONE, binding.wvSocialLogin.visibility)
    }

    @Test
    fun aSignInPageThatRefusesTheUserShowsTheLoginError() {
        val login = openSocialSignIn()
        val binding = login.binding!!

        // a wrong password: the backend's page answers 401 and sets no mobile_error cookie, so the client's own message shows
        val page = BackendRoute.rewrite("https://id.login.example/users/sign_in")
        val refused = OkHttpClient().newCall(Request.Builder().url(page).post(FormBody.Builder()
            .add("user[email]", "parent@ruralvista.example").add("user[password]", "wrong").build()).build()).execute()
        login.vmLevelAuth.value.onReceivedHttpError(binding.wvSocialLogin, request(page),
            WebResourceResponse("text/html", "utf-8", refused.code, "Unauthorized", emptyMap(), refused.body!!.byteStream()))
        assertEquals(login.getString(R.string.login_error), login.viewModel.errorMessage.value)
        assertTrue(EncryptedPrefs(login.requireActivity().application).getString("user_token", null).isNullOrEmpty())

        // a page that names its error in a mobile_error cookie: that text shows, and the sign-in's cookies go
        val shown = binding.wvSocialLogin.url!!
        CookieManager.getInstance().setCookie(shown, "mobile_error=Your account is locked")
        login.vmLevelAuth.value.onReceivedHttpError(binding.wvSocialLogin, request(shown),
            WebResourceResponse("text/html", "utf-8", 403, "Forbidden", emptyMap(), "".byteInputStream()))
        assertEquals("Your account is locked", login.viewModel.errorMessage.value)
        assertEquals(null, CookieManager.getInstance().getCookie(shown))
    }

    /** The log-in screen with its Google button tapped: the sign-in web page shows. */
    private fun openSocialSignIn(): LoginFragment = openLogin().also { login ->
        Screens.tap(login.binding!!.btnGoogleLogin)
        Screens.await { login.binding!!.wvSocialLogin.visibility == View.VISIBLE }
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
