package app.data.dao

import androidx.room.Dao
import app.notifications.model.SchoolEntity

/**
 * The Room DAO type [com.branelor.db.BlackHatDb] hands out for the schools table (schools menu, favourites, the checked schools);
 * [SchoolsDao] is its generated implementation.
 */
@Dao
abstract class SchoolDao {
    abstract suspend fun getSchools(): List<SchoolEntity>

    abstract suspend fun getRawSchools(): List<SchoolEntity>

    abstract suspend fun insertListOfSchools(schools: List<SchoolEntity>): List<Long>

    abstract suspend fun insertEntity(schools: List<SchoolEntity>): List<Long>

    abstract suspend fun deleteListOfSchools(schools: List<SchoolEntity>)

    abstract suspend fun setChecked(id: Long)

    abstract suspend fun unsetChecked(id: Long)
}
