package app.school.usecase

import app.school.model.School
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import result.DataResult
import result.Success

/**
 * The school the user is looking at. The schools are the ones [repository] holds; the choice is kept here and
 * starts from the stored default school.
 */
class CurrentSchoolUseCase(
    val repository: Repository
) : SyncBridge {

    /** The stored schools and the stored default school id. */
    interface Repository {
        suspend fun getSchools(): DataResult
        val defaultSchoolId: Flow<Long>
    }

    private val selectedSchoolId = MutableStateFlow<Long?>(null)

    private suspend fun schools(): List<School> =
        ((repository.getSchools() as? Success)?.value as? List<*>)?.filterIsInstance<School>().orEmpty()

    // The chosen school, again each time another one is chosen
    fun currentSchoolFlow(): Flow<School> =
        selectedSchoolId.filterNotNull().mapNotNull { id -> schools().firstOrNull { it.id == id } }

    operator fun invoke(): Flow<School> = currentSchoolFlow()

    suspend fun getCurrentSchool(): School = currentSchoolFlow().first()

    suspend fun selectSchool(schoolId: Long) {
        selectedSchoolId.value = schoolId
    }

    // The stored default school, or the first school when the default is no longer listed
    suspend fun selectDefaultSchool() {
        val schools = schools()
        val defaultSchoolId = repository.defaultSchoolId.first()
        val school = schools.firstOrNull { it.id == defaultSchoolId } ?: schools.minByOrNull { it.position } ?: return
        selectSchool(school.id)
    }
}
