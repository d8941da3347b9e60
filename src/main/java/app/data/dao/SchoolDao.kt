package app.data.dao

import androidx.room.Dao

/**
 * The Room DAO type [com.branelor.db.BlackHatDb] hands out for the schools table (schools menu, favourites, the checked schools);
 * [SchoolsDao] is its generated implementation.
 */
@Dao
abstract class SchoolDao
