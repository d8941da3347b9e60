package app.di

import com.branelor.ruralvista.stubs.BackendRoute
import com.branelor.ruralvista.stubs.backend.SchoolBackend
import org.junit.rules.ExternalResource

/** The replacement backend for one test, with the app's clients pointed at it (BackendRoute) while the test runs. */
class BackendRule : ExternalResource() {
    lateinit var backend: SchoolBackend

    override fun before() {
        backend = SchoolBackend.start(0)
        BackendRoute.pointAt(backend.baseUrl())
    }

    override fun after() {
        BackendRoute.pointAt(null)
        backend.stop()
    }
}
