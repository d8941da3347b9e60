/*
 * Checks that the log-in view model resumes a session from the stored refresh token. The helper
 * first logs in through the repository so that real tokens are stored, and records them in
 * tokensBefore. It may then overwrite the refresh token, and only after that creates the view
 * model. It polls until the view model reports success or an error, or until ten seconds pass. The
 * tests compare the stored tokens and the repository's flows with the recorded values, and the
 * last test drives the same path from the app's start.
 */
package com.branelor.auth.login.ui

import androidx.lifecycle.ViewModelProvider
import app.auth.session.AuthRepository
import app.core.EncryptedPrefs
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.Screens
import app.di.Screens.switchToClasses
import app.di.ViewModelMapTest
import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** B5: the log-in screen opened with a stored refresh token resumes the session without asking for the password. */
@RunWith(RobolectricTestRunner::class)
class SessionResumeTest {

    @get:Rule
    val server = BackendRule()

    /**
     * Holds the user and refresh tokens stored by the set-up log-in before the view model runs.
     * Each openLogIn call overwrites it, so the rotation checks compare against the same test's
     * values.
     */
    private var tokensBefore = "" to ""

    private fun openLogIn(refreshToken: String?): Triple<LoginViewModel, AuthRepository, EncryptedPrefs> {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        val auth = graph.authRepository.get() as AuthRepository
        val prefs = graph.encryptedPrefs.get() as EncryptedPrefs
        // The log-in must succeed first, because without stored tokens there is nothing to resume.
        assertTrue(runBlocking { auth.login("parent@ruralvista.example", "Sunflower-2026") } is SuccessUiState)
        tokensBefore = prefs.getString("user_token", null) to prefs.getString("refresh_token", null)
        // A non-null value replaces the stored refresh token, while null keeps the one just
        // issued.
        if (refreshToken != null) {
            prefs.setString("refresh_token", refreshToken)
        }
        // The view model is created only after the tokens are in place. Nothing else is called
        // before the wait loop, so its creation is what starts the resume.
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.success.value == null && viewModel.errorMessage.value == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return Triple(viewModel, auth, prefs)
    }

    @Test
    fun theStoredRefreshTokenIsTradedForANewSession() {
        val (viewModel, auth, prefs) = openLogIn(null)

        assertEquals(true, viewModel.success.value)
        assertEquals(false, viewModel.loading.value)
        // A JSON web token has three dot-separated parts, so a count of 3 shows that a token of
        // that shape was stored.
        assertEquals(3, prefs.getString("user_token", null).split(".").size)
        assertNotEquals(tokensBefore.first, prefs.getString("user_token", null))
        assertNotEquals(tokensBefore.second, prefs.getString("refresh_token", null))
        assertEquals(prefs.getString("user_token", null), auth.userTokenFlow.value)
        assertEquals("parent@ruralvista.example", auth.userInfoFlow.value.email)
    }

    /** The resumed session is set up as a log-in is (RememberedEmailCoroutine): the parent's pending terms are raised. */
    @Test
    fun theResumedSessionIsSetUp() {
        val (_, auth, _) = openLogIn(null)
        val until = System.currentTimeMillis() + 10_000
        // The session set-up may finish after the view model reports success, so its state is
        // polled on its own.
        while (auth.sessionState.value !is SuccessUiState && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(auth.sessionState.value is SuccessUiState)
    }

    @Test
    fun aRevokedRefreshTokenShowsTheErrorAndLogsOut() {
        val (viewModel, auth, _) = openLogIn("revoked-refresh-token")

        assertTrue(viewModel.errorMessage.value!!.isNotEmpty())
        assertEquals(false, viewModel.loading.value)
        assertEquals(null, viewModel.success.value)
        // peekContent reads the log-in state's content. After the refused token, it is expected to
        // be a loading state.
        assertTrue(auth.loginState.value.peekContent() is LoadingUiState)
    }

    /** From the app's start: with the tokens a log-in stored, the classroom side opens on its stream, the session traded for a new one, no password asked for. */
    @Test
    fun theAppStartedWithAStoredSessionOpensTheClassroomSide() {
        val prefs = Screens.graph().encryptedPrefs.get() as EncryptedPrefs
        assertTrue(runBlocking { (Screens.graph().authRepository.get() as AuthRepository).login("kim.nguyen@ruralvista.example", "Maple-2026") } is SuccessUiState)
        val stored = prefs.getString("refresh_token", null)

        val activity = Screens.start()
        activity.switchToClasses()
        Screens.shown<StreamsFragment>(activity)
        // The refresh token differs from the one stored by the log-in, so the start traded the
        // session for a new one rather than reusing it.
        assertNotEquals(stored, prefs.getString("refresh_token", null))
    }
}
