package app.di

import com.branelor.ruralvista.stubs.BackendRoute
import com.branelor.ruralvista.stubs.backend.SchoolBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.junit.rules.ExternalResource

/**
 * The replacement backend for one test, with the app's clients pointed at it (BackendRoute) while the test runs;
 * [seed], when given, adds the test's own rows to the seed's data before the backend loads it.
 */
class BackendRule(private val seed: ((JsonObject) -> Unit)? = null) : ExternalResource() {
    lateinit var backend: SchoolBackend

    override fun before() {
        backend = if (seed == null) SchoolBackend.start(0) else SchoolBackend.start(0, seedWith(seed))
        BackendRoute.pointAt(backend.baseUrl())
    }

    override fun after() {
        BackendRoute.pointAt(null)
        backend.stop()
    }

    companion object {
        /** A copy of the seed file with [edit]'s changes made to its data. */
        fun seedWith(edit: (JsonObject) -> Unit): Path {
            val data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed.json"))).asJsonObject
            edit(data)
            return Files.createTempFile("seed", ".json").also { Files.writeString(it, data.toString()); it.toFile().deleteOnExit() }
        }
    }
}
