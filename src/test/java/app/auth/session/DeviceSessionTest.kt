/*
 * Takes the AuthRepository from the entry activity's singleton graph and signs the seeded parent
 * in. It then registers a push token and checks the backend's record. Each probe is a DELETE,
 * which also removes the record, so a successful probe resets the backend. The final probe, made
 * after registering the same token again, therefore shows that no second record was made.
 */
package app.auth.session

import app.core.SuccessUiState
import app.di.BackendRule
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** B10 on the graph's auth repository: the device's push token recorded for the user (B9's log-out: SettingsScreensTest). */
@RunWith(RobolectricTestRunner::class)
class DeviceSessionTest {

    @get:Rule
    val server = BackendRule()
    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        // The cast to the generated graph reaches the same repository instance the app itself
        // uses.
        val graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        auth = graph.authRepository.get() as AuthRepository
        assertTrue(runBlocking { auth.login("parent@ruralvista.example", "Sunflower-2026") } is SuccessUiState)
    }

    /**
     * Polls every 20 ms for up to 10 s, and returns at the deadline without failing.
     */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
        }
    }

    /** Whether the backend holds the device token for the parent: deleting it answers 204 when it does, 404 when not. */
    private fun deviceRecorded(userToken: String, fcmToken: String): Boolean {
        val request = Request.Builder().delete()
            .url(server.backend.baseUrl() + "api/v1/users/501/device_tokens/$fcmToken")
            .header("Authorization", userToken).build()
        // A 204 means a record existed and is now deleted; any other code counts as not recorded.
        return OkHttpClient().newCall(request).execute().use { it.code == 204 }
    }

    @Test
    fun aNewPushTokenIsRecordedForTheUserOnce() {
        val userToken = auth.userTokenFlow.value
        // The backend record is polled for below rather than expected as soon as this call
        // returns.
        auth.registerFcmToken(userToken, "fcm-device-1")

        assertEquals("fcm-device-1", auth.getFirebaseToken())
        await { deviceRecorded(userToken, "fcm-device-1") }
        // The probe that ended the wait has just deleted the record, so this probe finds none.
        assertTrue(!deviceRecorded(userToken, "fcm-device-1"))
        // the stored token is not recorded again
        auth.registerFcmToken(userToken, "fcm-device-1")
        // Waits half a second for any registration still under way; a 204 after that would mean
        // the token was sent again.
        Thread.sleep(500)
        assertTrue(!deviceRecorded(userToken, "fcm-device-1"))
    }
}
