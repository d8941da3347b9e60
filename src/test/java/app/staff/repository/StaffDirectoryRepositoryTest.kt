/*
 * Tests StaffDirectoryRepository against section 1014 on the rule's backend, using a fresh
 * repository built before each test from a Gson Retrofit StaffDirectoryApi and
 * ResponseMapper(PageNumberParser). One test lists a page and runs a search. The other stops the
 * backend and expects the call to come back as Failure instead of throwing.
 */
package app.staff.repository

import app.di.BackendRule
import app.pagination.PageNumberParser
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.api.ResponseMapper
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import staff.StaffDirectory
import staff.api.StaffDirectoryApi

/** C7: the staff directory of a section, page by page and searched, from the replacement backend (on the app's host: a failed call's coroutine stack recovery looks up android.os.Build, which only Robolectric can load). */
@RunWith(RobolectricTestRunner::class)
class StaffDirectoryRepositoryTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend
    private lateinit var repository: StaffDirectoryRepository

    @Before
    fun setUp() {
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(StaffDirectoryApi::class.java)
        repository = StaffDirectoryRepository(api, ResponseMapper(PageNumberParser))
    }

    @Test
    fun listsAndSearchesTheDirectory() = runBlocking {
        // Page 1 with page size 20 is large enough to hold all four staff members of section 1014.
        val page = (repository.fetchStaffDirectoryPage(1, 20, 1014, null) as Success).value as StaffDirectory
        // Both lists are sorted, so this compares the set of last names without depending on
        // order.
        assertEquals(listOf("Torres", "Okafor", "Patel", "Reyes").sorted(), page.staffMembers.map { it.lastName }.sorted())
        // A separate check pins the order the backend returns, with Okafor first.
        assertEquals("Okafor", page.staffMembers.first().lastName)

        // A lowercase "patel" with no filter finds exactly one member.
        val found = (repository.fetchStaffDirectory("patel", null, 1014) as Success).value as StaffDirectory
        assertEquals(listOf("Sam Patel"), found.staffMembers.map { it.fullName })
        assertEquals("555-0115", found.staffMembers.single().phoneNumber)
    }

    @Test
    fun unreachableBackendIsAFailure() = runBlocking {
        // Stopping the backend makes the next call fail at the network level, and the repository
        // must report that as Failure.
        backend.stop()
        assertTrue(repository.fetchStaffDirectoryPage(1, 20, 1014, null) is Failure)
    }
}
