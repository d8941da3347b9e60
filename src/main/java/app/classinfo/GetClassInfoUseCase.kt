package app.classinfo

import app.bridge.TaggedWrapper
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.rooms.classes.ClassesViewModel
import result.Success as DataSuccess

/** The selected class's details from the class-info service: [Success] with its [app.classes.ClassInfo], or a failure. */
class GetClassInfoUseCase(
    private val repository: TaggedWrapper<ClassInfoRepository>,
    private val classesRepository: ClassesViewModel
) {
    suspend fun getClassInfo(): BaseInitializer {
        val classId = classesRepository.selectedClass.value.value.classId
        return when (val result = repository.target.fetchClassInfo(classId)) {
            is DataSuccess -> Success(result.value)
            else -> AppInitializer()
        }
    }
}
