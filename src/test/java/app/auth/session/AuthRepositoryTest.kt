/*
 * Builds a real AuthRepository against the test backend, using a Retrofit AuthApi with Gson, an
 * AuthTokenInterceptor and EncryptedPrefs on the Robolectric application. Each test calls the
 * repository, then inspects what it left in the prefs, in the interceptor's token and in
 * userInfoFlow. In the texted-code test, the call without a code comes first, and the wrong code
 * is sent after it.
 */
package app.auth.session

import app.di.BackendRule
import android.app.Application
import app.auth.mapper.UserInfoMapper
import app.core.EncryptedPrefs
import app.core.ErrorUiState
import app.core.SuccessUiState
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** B1 and B2 at the repository: e-mail and password log-in, a wrong texted code refused, against the replacement backend, and what a granted token leaves behind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend
    private lateinit var prefs: EncryptedPrefs
    private lateinit var interceptor: AuthTokenInterceptor
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        prefs = EncryptedPrefs(RuntimeEnvironment.getApplication())
        // The interceptor is only handed to the repository; the Retrofit client below is a plain
        // OkHttpClient. The test therefore reads the token from the interceptor instead of from
        // sent headers.
        interceptor = AuthTokenInterceptor(backend.baseUrl())
        val api = Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthApi::class.java)
        repository = AuthRepository(0, api, UserInfoMapper(), interceptor, prefs, DispatchersProvider())
    }

    @Test
    fun passwordLogInStoresTheTokensAndReadsTheUserFromIt() = runBlocking {
        val result = repository.login("parent@ruralvista.example", "Sunflower-2026")

        assertTrue(result is SuccessUiState)
        val token = prefs.getString("user_token", null)
        // A JWT has three dot-separated parts, so a count of 3 shows a token of that shape was
        // saved.
        assertEquals(3, token.split(".").size)
        // The stored token and the token the interceptor holds must be the same value.
        assertEquals(token, interceptor.token)
        assertTrue(prefs.getString("refresh_token", null).isNotEmpty())
        // The email comes from the signed-in user, which shows the user was read in after log-in.
        assertEquals("parent@ruralvista.example", repository.userInfoFlow.value.email)
    }

    @Test
    fun aWrongTextedCodeIsRefusedAndStoresNothing() = runBlocking {
        val phone = "+15555550142"
        // the code is texted and asked for (401, as loginError reads it)
        assertEquals(401, (repository.loginWithPhone(phone, null).first() as ErrorUiState).errorCode)

        // A code that can't match must come back as an error state, not a success.
        assertTrue(repository.loginWithPhone(phone, "000000x").first() is ErrorUiState)
        // After the refused code, the stored user token still reads as empty.
        assertEquals("", prefs.getString("user_token", null))
    }

    @Test
    fun unreadableTokenLeavesTermsPending() {
        // This string has no JWT parts to read user details from. The repository still stores it,
        // but leaves the terms pending and the email empty.
        repository.saveUserToken("not-a-jwt")

        assertTrue(repository.userInfoFlow.value.pendingTermsOfUse)
        assertEquals("", repository.userInfoFlow.value.email)
        assertEquals("not-a-jwt", prefs.getString("user_token", null))
    }
}
