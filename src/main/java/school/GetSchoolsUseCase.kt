package school

import app.school.model.School
import kotlinx.coroutines.flow.Flow

/**
 * The district's schools, as the settings screen invokes them: `androidx.recyclerview.widget.j_2` (its schools kind)
 * implements it; null when they could not be loaded.
 */
interface GetSchoolsUseCase {
    fun schools(): Flow<List<School>?>
}

operator fun GetSchoolsUseCase.invoke(): Flow<List<School>?> = schools()
