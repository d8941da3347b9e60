package app.storage

import app.core.orZeroLong
import kotlinx.coroutines.CoroutineScope
import app.database.queries.awaitFirst
import app.di.ActionHandler
import app.init.AppInitializer
import app.init.Success
import app.results.isFailure
import app.results.successValue
import app.rooms.classes.ClassesViewModel
import app.school.usecase.CurrentSchoolUseCase
import app.school.usecase.CurrentSectionUseCase
import kotlinx.coroutines.flow.map

class ClassListLoader constructor(
    val repository: ActionHandler,
    val classesRepository: ClassesViewModel,
    val currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: CurrentSectionUseCase,
    val scope: CoroutineScope
) {
    suspend fun loadClasses(folderId: String?, useClasses: Boolean): Any {
        val classId = classesRepository.selectedClass.value.obtained.classId
        val schoolId = currentSchoolUseCase.schoolsFlow().map { it.id }.awaitFirst(scope).value
        val sectionId = currentSectionUseCase.schoolIdsFlow().map { it.id }.awaitFirst(scope).value
        val result = if (!useClasses) {
            (if (folderId == null) repository.dataSource.getRootFolder(schoolId.toLong(), sectionId.toLong()) else repository.dataSource.getFolder(schoolId.toLong(), sectionId.toLong(), folderId.toLong().orZeroLong()))
        } else {
            if (classesRepository.fetchDirectoryAccess(classId).isFailure()) return AppInitializer()
            repository.dataSource.getDirectory(folderId ?: classId)
        }
        if (result.isFailure()) return AppInitializer()
        return Success(result.successValue)
    }
}
