package app.school.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.livefeed.store.LiveFeedStore

class SetDefaultSchoolUseCase(
    val repository: LiveFeedStore
) {

    /** The stored default school's id, as it changes: null while none is stored (0). */
    operator fun invoke(): Flow<Long?> = repository.defaultSchoolId.map { schoolId -> schoolId.takeIf { it != 0L } }

    suspend fun setDefaultSchool(schoolId: Long) {
        val currentSchoolId = repository.defaultSchoolId.first()
        if (schoolId == currentSchoolId) return
        repository.setDefaultSchoolId(schoolId)
    }
}
