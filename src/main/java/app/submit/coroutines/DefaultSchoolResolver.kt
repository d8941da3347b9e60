/*
 * Makes sure the stored default school id points to a school that actually exists. It loads the
 * school list, then reads the current default id from the repository's flow. A failed load returns
 * an AppInitializer. Otherwise it returns Success(Unit), after switching the default to the first
 * school if the stored id matches none of them.
 */
package app.submit.coroutines

import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.school.model.School
import app.school.usecase.SetDefaultSchoolUseCase
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class DefaultSchoolResolver(private val schools: SchoolsOrGroupsUseCase,
                            private val defaultSchoolIdUseCase: SetDefaultSchoolUseCase
) {

    suspend fun resolveDefaultSchool(): BaseInitializer {
        val result = schools.load()

        if (result !is Success) {
            return AppInitializer()
        }

        val schoolList = result.result as List<School>

        val useCase = defaultSchoolIdUseCase
        val defaultSchoolIdFlow = useCase.repository.defaultSchoolId
        val defaultSchoolId: Long = defaultSchoolIdFlow.asStateFlow().first()

        // Fall back to the first school when the stored default is no longer available
        if (schoolList.firstOrNull { it.id == defaultSchoolId } == null) {
            // An empty school list leaves the stored default unchanged.
            schoolList.firstOrNull()?.let { useCase.setDefaultSchool(it.id) }
        }

        return Success(Unit)
    }
}
