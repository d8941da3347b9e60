package app.badges

import app.di.BackendRule
import android.app.Application
import app.auth.AuthInterceptor
import app.auth.mapper.UserInfoMapper
import app.auth.session.AuthApi
import app.auth.session.AuthRepository
import app.auth.session.AuthTokenInterceptor
import app.badges.socket.BadgeConnector
import app.badges.socket.BadgesWebSocketFactory
import app.badges.subscription.BadgeMapper
import app.badges.subscription.BadgeRepositoryImpl
import app.badges.subscription.BadgeSocketController
import app.core.EncryptedPrefs
import app.core.SuccessUiState
import com.branelor.ruralvista.stubs.BackendRoute
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Rule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * G1 and G2: the user's badges load over GraphQL from the badges host, then follow the AppSync subscription socket;
 * resetting a class's count goes out as the mutation and comes back over the socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeRepositoryTest {

    private val badgesUrl = "https://badges.appsync-api.schoolapp.example/graphql"
    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend
    private lateinit var authRepository: AuthRepository
    private lateinit var client: OkHttpClient
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() = runBlocking {
        val prefs = EncryptedPrefs(RuntimeEnvironment.getApplication())
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        authRepository = AuthRepository(49, api, UserInfoMapper(), AuthTokenInterceptor(backend.baseUrl()), prefs, DispatchersProvider())
        assertTrue(authRepository.login("parent@ruralvista.example", "Sunflower-2026") is SuccessUiState)
        // the signed-in user's id, as the badge calls read it
        authRepository.refreshTokenState.value = "u-parent-1"
        client = BackendRoute.install(OkHttpClient.Builder().addInterceptor(AuthInterceptor(authRepository))).build()
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    private fun repository() = BadgeRepositoryImpl(
        49,
        BadgeConnector(badgesUrl, client, authRepository),
        BadgesWebSocketFactory(badgesUrl, client),
        authRepository,
        BadgeMapper(),
        badgesUrl
    )

    private fun raise(classId: String, type: String) {
        val request = Request.Builder().url(backend.baseUrl() + "_stub/badges/$classId/$type")
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    private fun count(repository: BadgeRepositoryImpl, classId: String, type: BadgeType) =
        repository.badges.value.first { it.classId == classId && it.type == type }.count

    @Test
    fun badgesLoadThenFollowTheSocketAndResetByMutation() = runBlocking {
        val repository = repository()
        val controller = BadgeSocketController(repository)
        val ended = CompletableDeferred<Unit>()
        scope.launch {
            repository.subscribeToSocket(this)
            ended.complete(Unit)
        }

        withTimeout(10_000) { while (repository.badges.value.isEmpty()) delay(50) }
        assertEquals(1, count(repository, "2041:c-math2", BadgeType.CLASSWORK))
        assertEquals(2, count(repository, "2041:c-math2", BadgeType.STREAM))
        assertEquals(1, count(repository, "2051:c-sci5", BadgeType.STREAM))

        // a teacher's post raises the class's classwork count; the update arrives over the socket
        withTimeout(10_000) {
            while (repository.lastBadge.value == null) {
                raise("2041:c-math2", "classwork")
                delay(500)
            }
        }
        val raised = repository.lastBadge.value!!
        assertEquals("2041:c-math2", raised.classId)
        assertEquals(BadgeType.CLASSWORK, raised.type)
        assertTrue(raised.count > 1)
        assertEquals(raised.count, count(repository, "2041:c-math2", BadgeType.CLASSWORK))

        // opening the class's classwork resets its count
        controller.subscribe("2041:c-math2", "classwork", scope)
        withTimeout(10_000) { while (count(repository, "2041:c-math2", BadgeType.CLASSWORK) != 0) delay(50) }
        assertEquals(2, count(repository, "2041:c-math2", BadgeType.STREAM))

        // leaving stops the subscription and closes the socket: the updates end
        controller.unsubscribe()
        assertNull(repository.socket)
        withTimeout(10_000) { ended.await() }
    }
}
