package com.branelor.auth.login.ui

import android.util.Base64
import android.view.View
import android.webkit.WebView
import app.auth.session.AuthRepository
import app.core.EncryptedPrefs
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.Screens
import app.di.Screens.switchToClasses
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment
import com.branelor.ruralvista.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B7 on its screen: the parent, whose terms of use are pending, reads them in the log-in graph's terms page, scrolls to their end and accepts them. */
@RunWith(RobolectricTestRunner::class)
class TermsOfUseFragmentTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun thePendingTermsAreReadToTheirEndAndAccepted() {
        val activity = Screens.start()
        activity.switchToClasses()
        val login = Screens.shown<LoginFragment>(activity)
        val auth = Screens.graph().authRepository.get() as AuthRepository
        Screens.await { login.childFragmentManager.fragments.any { it is LoginUserPasswordFragment && it.binding != null } }
        val email = login.childFragmentManager.fragments.filterIsInstance<LoginUserPasswordFragment>().first().binding!!
        email.etUsername.setText("parent@ruralvista.example")
        email.etPassword.setText("Sunflower-2026")
        // the log-in's set-up (LoginSetupCoroutine) finds the terms pending; ActivityEventHandler's case 3 opens them
        Screens.tap(email.btnSignIn)
        val terms = Screens.shown<TermsOfUseFragment>(activity)
        val page = terms.requireView().findViewById<WebView>(R.id.wv_terms_of_use)
        val accept = terms.requireView().findViewById<View>(R.id.btn_accept_terms_of_use)
        // the page shows the terms with the app's extra style (TermsStyleCoroutine), base64 as it loads them
        val shown = { String(Base64.decode(shadowOf(page).lastLoadData?.data.orEmpty(), Base64.DEFAULT)) }
        Screens.await { shown().contains("Terms of Use") }
        assertTrue(shown().contains("Be kind in messages."))

        assertFalse(accept.isEnabled)
        page.scrollTo(0, 1)
        assertTrue(accept.isEnabled)
        Screens.tap(accept)
        val prefs = (Screens.graph().encryptedPrefs.get() as EncryptedPrefs).prefs
        Screens.await { prefs.getBoolean("accept_terms_of_use", false) }

        assertTrue(prefs.getBoolean("accept_terms_of_use", false))
        // the acceptance reports the log-in (TermsOfUseStateHandler): the classroom side's stream opens
        Screens.await { activity.navController.currentDestination?.id == R.id.streams_fragment }
        assertEquals(R.id.streams_fragment, activity.navController.currentDestination?.id)
        assertTrue(runBlocking { auth.login("parent@ruralvista.example", "Sunflower-2026") } is SuccessUiState)
        assertFalse(auth.userInfoFlow.value.pendingTermsOfUse)
    }
}
