package app.auth.session

import android.app.Application
import app.auth.mapper.UserInfoMapper
import app.core.EncryptedPrefs
import app.core.ErrorUiState
import app.core.SuccessUiState
import com.branelor.ruralvista.stubs.backend.SchoolBackend
import dispatchers.DispatchersProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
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

/** B1: e-mail and password log-in against the replacement backend, and what a granted token leaves behind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {

    private lateinit var backend: SchoolBackend
    private lateinit var prefs: EncryptedPrefs
    private lateinit var interceptor: AuthTokenInterceptor
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        backend = SchoolBackend.start(0)
        prefs = EncryptedPrefs(RuntimeEnvironment.getApplication())
        interceptor = AuthTokenInterceptor(backend.baseUrl())
        val api = Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthApi::class.java)
        repository = AuthRepository(0, api, UserInfoMapper(), interceptor, prefs, DispatchersProvider())
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun passwordLogInStoresTheTokensAndReadsTheUserFromIt() = runBlocking {
        val result = repository.login("parent@ruralvista.example", "Sunflower-2026")

        assertTrue(result is SuccessUiState)
        val token = prefs.getString("user_token", null)
        assertEquals(3, token.split(".").size)
        assertEquals(token, interceptor.token)
        assertTrue(prefs.getString("refresh_token", null).isNotEmpty())
        assertEquals("parent@ruralvista.example", repository.userInfoFlow.value.email)
    }

    @Test
    fun wrongPasswordStoresNothing() = runBlocking {
        val result = repository.login("parent@ruralvista.example", "wrong")

        assertTrue(result is ErrorUiState)
        assertEquals("", prefs.getString("user_token", null))
    }

    @Test
    fun unreadableTokenLeavesTermsPending() {
        repository.saveUserToken("not-a-jwt")

        assertTrue(repository.userInfoFlow.value.pendingTermsOfUse)
        assertEquals("", repository.userInfoFlow.value.email)
        assertEquals("not-a-jwt", prefs.getString("user_token", null))
    }
}
