package app.school.usecase

import kotlinx.coroutines.flow.first
import app.livefeed.store.LiveFeedStore

class SetDefaultSchoolUseCase(
    val repository: LiveFeedStore
) {

    suspend fun setDefaultSchool(schoolId: Long) {
        val currentSchoolId = repository.defaultSchoolId.first()
        if (schoolId == currentSchoolId) return
        repository.setDefaultSchoolId(schoolId)
    }
}
