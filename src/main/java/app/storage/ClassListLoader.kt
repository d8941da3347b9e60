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
import app.document.Directory
import com.branelor.materials.documents.ui.DirectoryResource
import com.branelor.materials.documents.ui.Error
import com.branelor.materials.documents.ui.Pending
import com.branelor.materials.documents.ui.Ready

class ClassListLoader constructor(
    val repository: ActionHandler,
    val classesRepository: ClassesViewModel,
    val currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: CurrentSectionUseCase,
    val scope: CoroutineScope
) {
    suspend fun loadClasses(folderId: String?, useClasses: Boolean): Any {
        val classId = classesRepository.selectedClass.value.value.classId
        val schoolId = currentSchoolUseCase.currentSchoolFlow().map { it.id }.awaitFirst(scope).value
        val sectionId = currentSectionUseCase.currentSectionFlow().map { it.id }.awaitFirst(scope).value
        val result = if (!useClasses) {
            (if (folderId == null) repository.dataSource.getRootFolder(schoolId.toLong(), sectionId.toLong()) else repository.dataSource.getFolder(schoolId.toLong(), sectionId.toLong(), folderId.toLong().orZeroLong()))
        } else {
            if (classesRepository.fetchDirectoryAccess(classId).isFailure()) return AppInitializer()
            repository.dataSource.getDirectory(folderId ?: classId)
        }
        if (result.isFailure()) return AppInitializer()
        return Success(result.successValue)
    }

    /** The id of the directory loaded last (-1 before the first load). */
    var currentId: Long = -1L

    /** Whether [invoke] loads the selected class's directory (the rooms materials) rather than the current section's documents. */
    var useClasses: () -> Boolean = { true }
    private var loaded: Directory? = null

    /**
     * The selected class's materials: loaded now (forceRefresh) as Ready or Error, or the ones loaded last (Ready; Pending
     * with an empty directory while none has loaded yet).
     */
    suspend operator fun invoke(forceRefresh: Boolean): DirectoryResource {
        if (!forceRefresh) return loaded?.let { Ready(it) } ?: Pending(Directory())
        val result = loadClasses(null, useClasses())
        if (result !is Success) return Error(IllegalStateException("the class's materials did not load"))
        val directory = result.result as Directory
        loaded = directory
        currentId = directory.id
        return Ready(directory)
    }
}
