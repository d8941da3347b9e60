/*
 * Signs in through the log-in view model with a given password and checks the wrong-password
 * outcome. The helper builds the entry activity so the view model comes from its provider. It
 * starts the log-in, then polls until a user token is stored, an error message appears, or ten
 * seconds pass. The test then reads the view model's values and the stored token.
 */
package com.branelor.auth.login.ui

import app.di.BackendRule
import androidx.lifecycle.ViewModelProvider
import app.core.EncryptedPrefs
import app.di.ViewModelMapTest
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** B1's error path: a wrong password, given to the log-in view model Hilt's factory hands out, shows the error and stores nothing (the screen's own test signs in). */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    @get:Rule
    val server = BackendRule()

    private fun logIn(password: String): Pair<LoginViewModel, EncryptedPrefs> {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        val prefs = EncryptedPrefs(activity.application)
        viewModel.login("parent@ruralvista.example", password)
        val until = System.currentTimeMillis() + 10_000
        // Each pass sleeps 20 ms and drains the main looper so that posted results reach the view
        // model. The loop stops on whichever outcome comes first, so the assertions must tell
        // success from failure themselves.
        while (prefs.getString("user_token", null).isEmpty() && viewModel.errorMessage.value == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return viewModel to prefs
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStoresNothing() {
        val (viewModel, prefs) = logIn("wrong")

        assertTrue(viewModel.errorMessage.value!!.isNotEmpty())
        assertEquals(false, viewModel.loading.value)
        assertEquals("", prefs.getString("user_token", null))
    }
}
