/*
 * Looks up the current school's id, asks the live feed store for that school's branding, and wraps
 * a successful result in Success; any other result becomes a new AppInitializer.
 */
package app.school.usecase

import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.livefeed.store.LiveFeedStore
import app.result.isSuccess
import app.result.successValue

class FetchCurrentSchoolUseCase(
    private val currentSchool: CurrentSchoolUseCase,
    private val repository: LiveFeedStore
) : SchoolBrandingSource {
    override suspend fun fetchCurrentSchoolBranding(): BaseInitializer {
        val schoolId = currentSchool.getCurrentSchool().id
        val result = repository.fetchSchoolBranding(schoolId)
        if (!result.isSuccess()) return AppInitializer()
        return Success(result.successValue())
    }
}
