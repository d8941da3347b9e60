package app.classroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.session.AuthRepository
import app.core.OnceValueHolder
import app.core.SuccessUiState
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.di.storeClientSettings
import app.rooms.classes.ClassesViewModel
import com.branelor.ruralvista.stubs.BackendRoute
import com.branelor.ruralvista.stubs.backend.SchoolBackend
import kotlinx.coroutines.runBlocking
import model.AssignmentDetails
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * The app as it starts (the manifest's application, the entry activity, Hilt's factory over the graph) against the
 * replacement backend, logged in as a seeded parent (the first one unless told), with the rooms session B6 sets up: the token on the graph's
 * clients and the class the rooms screens show selected. As a test's rule, it stops the backend after the test.
 */
class RoomsSession(
    classId: String,
    className: String,
    email: String = "parent@ruralvista.example",
    password: String = "Sunflower-2026",
) : ExternalResource() {
    val backend: SchoolBackend = SchoolBackend.start(0)
    val activity: ViewModelMapTest.EntryActivity
    val graph: ComponentImpl

    init {
        BackendRoute.pointAt(backend.baseUrl())
        activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        val auth = graph.authRepository.get() as AuthRepository
        assertTrue(runBlocking { auth.login(email, password) } is SuccessUiState)
        graph.storeClientSettings()
        (graph.classesViewModel.get() as ClassesViewModel).selectedClass.value =
            OnceValueHolder(AssignmentDetails(name = className, classId = classId))
    }

    fun <T : ViewModel> viewModel(type: Class<T>): T = ViewModelProvider(activity)[type]

    /** Runs the main looper until [done] holds or 10 s have passed. */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    override fun after() = close()

    fun close() {
        BackendRoute.pointAt(null)
        backend.stop()
    }
}
