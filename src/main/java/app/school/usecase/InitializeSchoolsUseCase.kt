/*
 * Runs school setup as a fixed chain: load schools, build sections, resolve the default school,
 * then select it as the current school.
 */
package app.school.usecase

import androidx.recyclerview.widget.SchoolsOrGroupsUseCase
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.submit.coroutines.DefaultSchoolResolver
import app.submit.coroutines.SchoolSectionsBuilder

class InitializeSchoolsUseCase(
    private val schoolsUseCase: SchoolsOrGroupsUseCase,
    private val initSchoolsUseCase: SchoolSectionsBuilder,
    private val initDefaultSchoolUseCase: DefaultSchoolResolver,
    private val currentSchoolUseCase: CurrentSchoolUseCase
) {
    suspend fun initialize(): BaseInitializer {
        // Each step must return Success before the next one runs; the first other result stops the
        // chain and yields an AppInitializer.
        schoolsUseCase.load().takeIf { it is Success } ?: return AppInitializer()
        when (initSchoolsUseCase.buildSections()) {
            is Success -> {}
            else -> return AppInitializer()
        }
        initDefaultSchoolUseCase.resolveDefaultSchool() as? Success ?: return AppInitializer()
        // Runs only after all three checks pass, and its own result is not checked.
        currentSchoolUseCase.selectDefaultSchool()
        return Success(Unit)
    }
}
