/*
 * Checks that LiveFeedStore, given a remote organization repository and a Room-backed
 * SchoolRoomSync, loads district 966's schools and keeps a favourite across loads. Before each
 * test, an in-memory BlackHatDb is built. The test then wires a Retrofit OrganizationApi on the
 * rule's backend into the remote side, and the DAO, mapper, SchoolsCache and a
 * SharedPreferences-backed SchoolPreferencesImpl into the local side. The first load is checked
 * against the schools table. A school is then marked favourite and the schools are loaded again.
 * Each test ends by closing the database and the backend.
 */
package app.livefeed.store

import app.di.BackendRule
import android.content.Context
import androidx.room.Room
import app.data.mapper.SchoolRoomDataMapper
import app.livefeed.local.SchoolRoomSync
import app.organization.OrganizationMapper
import app.organization.api.OrganizationApi
import app.organization.data.RemoteOrganizationRepository
import app.organization.data.SchoolPreferencesImpl
import app.school.cache.SchoolsCache
import app.school.model.School
import com.branelor.db.BlackHatDb
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A2: the district's schools load from the server once, are stored in the schools table, and a favourite is kept. */
@RunWith(RobolectricTestRunner::class)
class LiveFeedStoreTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend
    private lateinit var db: BlackHatDb

    @Before
    fun setUp() {
        // The DAO is queried directly from the test thread below, and Room accepts those queries
        // only because main-thread queries are allowed here.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BlackHatDb::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        // The in-memory database holds data only while it is open, so closing it here drops every
        // stored school before the next test builds a new one.
        db.close()
        backend.close()
    }

    @Test
    fun schoolsLoadThenComeFromTheLocalStore() = runBlocking {
        val api = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(OrganizationApi::class.java)
        val cache = SchoolsCache()
        // A private preferences file is handed to SchoolPreferencesImpl, which SchoolRoomSync
        // receives alongside the DAO and cache.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("schools_test", Context.MODE_PRIVATE)
        val local = SchoolRoomSync(db.schoolDao(), SchoolRoomDataMapper(), cache, SchoolPreferencesImpl(prefs))
        val store = LiveFeedStore(RemoteOrganizationRepository(api, OrganizationMapper()), local)

        val loaded = store.loadSchools(966)
        assertTrue(loaded is Success)
        // Success carries an untyped value, so it is cast to List<*> here, and each item is then
        // cast to School where needed.
        val schools = (loaded as Success).value as List<*>
        assertTrue(schools.isNotEmpty())
        val first = schools.first() as School
        assertEquals("Lincoln Elementary", first.name)
        // Every loaded school must have been written to the table, so the row count equals the
        // list size.
        assertEquals(schools.size, db.schoolDao().getRawSchools().size)

        store.setFavourite(first.id, true)
        // The favourite flag is stored as the row's checked column.
        assertTrue(db.schoolDao().getRawSchools().single { it.id == first.id }.checked)
        // the next load is the stored list, the favourite kept
        val again = (store.loadSchools(966) as Success).value as List<*>
        // The reloaded list must still mark the same school id as favourite, which shows the
        // stored flag reaches the returned School.
        assertTrue((again.first { (it as School).id == first.id } as School).isFavourite)
    }
}
