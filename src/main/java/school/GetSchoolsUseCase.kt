package school

import app.school.model.School
import kotlinx.coroutines.flow.Flow

/**
 * The district's schools, as the settings screen invokes them: `androidx.recyclerview.widget.SchoolsOrGroupsUseCase` (its schools kind)
 * implements it; null when they could not be loaded.
 */
interface GetSchoolsUseCase {
    fun schools(): Flow<List<School>?>

    /** The schools loaded once: [app.init.Success] with the list, else a failed result. */
    suspend fun fetchSchools(): Any

    /** Marks school [schoolId] one of the user's own, or no longer. */
    suspend fun setSyncEnabled(schoolId: Long, enabled: Boolean)
}

operator fun GetSchoolsUseCase.invoke(): Flow<List<School>?> = schools()
