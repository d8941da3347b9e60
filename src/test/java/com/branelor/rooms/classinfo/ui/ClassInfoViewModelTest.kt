/*
 * Builds ClassInfoViewModel and its collaborators by hand, under the plain Application set by
 * @Config, over a Retrofit client pointed at the BackendRule server. setUp signs in as the parent.
 * The AuthTokenInterceptor given to AuthRepository sits on the one client used by every service,
 * so the later requests go through it. The test asks for a class id the backend does not serve and
 * expects isError true with the content hidden.
 */
package com.branelor.rooms.classinfo.ui

import app.di.BackendRule
import android.app.Application
import android.os.Looper
import api.interceptors.ApiRequestInterceptor
import app.auth.mapper.UserInfoMapper
import app.auth.session.AuthApi
import app.auth.session.AuthRepository
import app.auth.session.AuthTokenInterceptor
import app.bridge.TaggedWrapper
import app.classinfo.ClassInfoMapper
import app.classinfo.ClassInfoRepository
import app.classinfo.GetClassInfoUseCase
import app.classinfo.GetTeachersUseCase
import app.classinfo.network.ClassInfoService
import app.core.EncryptedPrefs
import app.core.FeatureFlags
import app.core.OnceValueHolder
import app.rooms.classes.ClassesApi
import app.rooms.classes.ClassesViewModel
import app.rooms.mapper.RoomsMapper
import app.rooms.wards.RoomsApi
import app.rooms.wards.WardRepository
import app.core.SuccessUiState
import classinfo.ClassInfoUseCase
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import locale.GetCurrentLocaleUseCase
import model.AssignmentDetails
import okhttp3.OkHttpClient
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** D2: the class-info view model against the replacement backend (the tab itself: ClassInfoFragmentTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClassInfoViewModelTest {

    @get:Rule
    val server = BackendRule()
    /**
     * A getter, so the rule's backend is read when setUp runs rather than when the test object is
     * built.
     */
    private val backend get() = server.backend
    private lateinit var retrofit: Retrofit
    private lateinit var prefs: EncryptedPrefs

    @Before
    fun setUp() {
        // One EncryptedPrefs instance is passed to the login, the classes view model and the ward
        // repository.
        prefs = EncryptedPrefs(RuntimeEnvironment.getApplication())
        val tokenInterceptor = AuthTokenInterceptor(backend.baseUrl())
        val client = OkHttpClient.Builder().addInterceptor(tokenInterceptor).build()
        retrofit = Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val auth = AuthRepository(0, retrofit.create(AuthApi::class.java), UserInfoMapper(), tokenInterceptor, prefs, DispatchersProvider())
        // setUp fails unless the login returns SuccessUiState.
        assertTrue(runBlocking { auth.login("parent@ruralvista.example", "Sunflower-2026") } is SuccessUiState)
    }

    private fun viewModel(classId: String): ClassInfoViewModel {
        val requestInterceptor = ApiRequestInterceptor(GetCurrentLocaleUseCase())
        val application = RuntimeEnvironment.getApplication()
        val classes = ClassesViewModel(
            requestInterceptor, retrofit.create(ClassesApi::class.java), ClassInfoMapper(),
            CoroutineScope(Dispatchers.IO), FeatureFlags(application), prefs
        )
        // The class is selected before the view model exists; ClassInfoUseCase and both Get use
        // cases read it from this same ClassesViewModel.
        classes.selectedClass.value = OnceValueHolder(AssignmentDetails(name = "Math 2", classId = classId))
        val repository = TaggedWrapper(ClassInfoRepository(retrofit.create(ClassInfoService::class.java), ClassInfoMapper()))
        // The ward repository is built but never loaded in this test.
        val wards = WardRepository(0, retrofit.create(RoomsApi::class.java), RoomsMapper(), requestInterceptor, prefs)
        return ClassInfoViewModel(
            ClassInfoUseCase(classes), GetClassInfoUseCase(repository, classes), GetTeachersUseCase(repository, classes),
            ClassInfoMapper(), Dispatchers.IO, classes, wards
        )
    }

    /**
     * Observes isContentVisible to keep it active, then idles the main looper for up to 10,000 ms.
     * It returns once error or content is true; on timeout it returns silently, and the assertions
     * fail.
     */
    private fun awaitLoaded(viewModel: ClassInfoViewModel) {
        viewModel.isContentVisible.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.isError.value == true || viewModel.isContentVisible.value == true) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aClassTheUserCannotSeeIsAnError() {
        // "no-such-class" is not served by the backend, so loading it should end in the error
        // state.
        val viewModel = viewModel("no-such-class")
        awaitLoaded(viewModel)

        assertEquals(true, viewModel.isError.value)
        // Compared against true so that a null value also passes.
        assertFalse(viewModel.isContentVisible.value == true)
    }
}
