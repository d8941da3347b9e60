package app.data.dao

import app.notifications.model.SchoolEntity

/**
 * Replaces the stored schools with the provided ones.
 *
 * This function retrieves all existing schools from the database,
 * removes those whose id is not present in the provided list,
 * and then inserts the provided list of schools.
 *
 * @param schools The list of `SchoolEntity` objects to be saved.
 */
suspend fun SchoolsDao.fetchNewSchools(
    schools: List<SchoolEntity>
) {
    val allList = getSchools()

    val newData = allList.filter { newData ->
        // Keep stored entries whose id does not occur in schools
        schools.none { it.id ==  newData.id }
    }

    deleteListOfSchools(newData)
    insertListOfSchools(schools)
}
