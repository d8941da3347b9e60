package com.branelor.app.application.fcm

import app.core.SuccessUiState
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.Screens
import app.di.Screens.switchToClasses
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment
import app.livefeed.collector.NotificationGroupRepository
import com.branelor.app.application.BlackHatApplication
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The push service's new token (FcmSubscriptionSync): with the seed's client subscribed to rooms and media, the token is
 * recorded for the parent signed in on the log-in screen (B10). (C16, the device registered and in the first school's group, passes alone but not
 * after other tests in one JVM: Firebase's static state; left out.)
 */
@RunWith(RobolectricTestRunner::class)
class BlackHatFirebaseMessagingServiceTest {

    @get:Rule
    val server = BackendRule()
    private val http = OkHttpClient()

    private fun await(done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > until) return false
            Thread.sleep(50)
        }
        return true
    }

    /** Whether the backend holds the push token for the parent: deleting it answers 204 when it does (as DeviceSessionTest). */
    private fun tokenRecorded(userToken: String, fcmToken: String): Boolean = http.newCall(Request.Builder().delete()
        .url(server.backend.baseUrl() + "api/v1/users/u-parent-2/device_tokens/$fcmToken").header("Authorization", userToken).build())
        .execute().use { it.code == 204 }

    @Test
    fun aNewTokenIsRecordedForTheLoggedInParent() {
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication
        // Firebase stores a new token before it hands it to the service; a test JVM has no Play services to get one
        val appVersion = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|000000000000|*",
            """{"token":"fcm-new-token","appVersion":"$appVersion","timestamp":${System.currentTimeMillis()}}""").commit()
        // the parent signs in on the log-in screen: its set-up reports the log-in
        val activity = Screens.start()
        activity.switchToClasses()
        val page = Screens.shown<LoginFragment>(activity).let { login ->
            Screens.await { login.childFragmentManager.fragments.any { it is LoginUserPasswordFragment && it.binding != null } }
            login.childFragmentManager.fragments.filterIsInstance<LoginUserPasswordFragment>().first().binding!!
        }
        page.etUsername.setText("kim.nguyen@ruralvista.example")
        page.etPassword.setText("Maple-2026")
        Screens.tap(page.btnSignIn)
        val service = Robolectric.buildService(BlackHatFirebaseMessagingService::class.java).create().get()
        val auth = service.authRepository
        Screens.await { auth.loginResult.value.value is SuccessUiState }

        service.onNewToken("fcm-new-token")

        // B10: the token recorded for the rooms user
        assertTrue(await { tokenRecorded(auth.userTokenFlow.value, "fcm-new-token") })
        assertEquals("fcm-new-token", auth.getFirebaseToken())
    }
}
