/*
 * Opens a Room BlackHatDb named blackhat_db before each test and closes it after, then exercises
 * its DAOs: fetchNewSchools writes a school list and replaces it with a later one, setChecked and
 * unsetChecked flip one row's checked flag, and insertDevice and getDevice round-trip a device
 * record.
 */
package com.branelor.db

import android.app.Application
import androidx.room.Room
import app.data.dao.SchoolsDao
import app.data.dao.fetchNewSchools
import app.notifications.model.NotificationDeviceEntity
import app.notifications.model.SchoolEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A2's local store: the schools table of blackhat_db, opened the way the app's graph builds it, through the DAOs it hands out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlackHatDbTest {

    /**
     * Built fresh in setUp before every test and closed in tearDown.
     */
    private lateinit var db: BlackHatDb

    @Before
    fun setUp() {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the file's
        // schema version has no migration, so a leftover database does not stop the build.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), BlackHatDb::class.java, "blackhat_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Alias and token come from the id, so id 2 gives alias-2 and token-2; position is the value
     * the first assertion sorts by.
     */
    private fun school(id: Long, name: String, position: Int) =
        SchoolEntity(id, name, "alias-$id", "token-$id", false, true, false, position, "Open", "toggle", "https://schoolapp.example/logo/$id.png")

    @Test
    fun schoolsAreWrittenReplacedAndCheckedThroughTheSchoolDao() = runBlocking {
        val dao = db.schoolDao() as SchoolsDao

        dao.fetchNewSchools(listOf(school(1, "North Elementary", 0), school(2, "Rural Vista High", 1)))
        assertEquals(listOf("North Elementary", "Rural Vista High"), dao.getSchools().sortedBy { it.position }.map { it.name })

        // a new district list drops the school no longer in it and keeps the others
        dao.fetchNewSchools(listOf(school(2, "Rural Vista High", 0), school(3, "East Middle", 1)))
        // Sorting the ids keeps this check independent of the row order getSchools returns.
        assertEquals(listOf(2L, 3L), dao.getSchools().map { it.id }.sorted())

        dao.setChecked(3)
        assertTrue(dao.getRawSchools().single { it.id == 3L }.checked)
        // After this call the two remaining rows, 2 and 3, must both read unchecked.
        dao.unsetChecked(3)
        assertEquals(listOf(false, false), dao.getRawSchools().map { it.checked })
    }

    @Test
    fun theDeviceRecordIsStoredThroughTheFilterDao() = runBlocking {
        val dao = db.filterDao()
        // The device id checked below is the entity's second argument, 42; getDevice returns a
        // nullable value, hence the !!.
        dao.insertDevice(NotificationDeviceEntity(1, 42, true, "uuid-1", "1003ZZ", "fcm-token", false))
        assertEquals(42L, dao.getDevice()!!.deviceId)
    }
}
