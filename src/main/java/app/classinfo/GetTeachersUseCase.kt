package app.classinfo

import app.bridge.TaggedWrapper
import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success
import app.rooms.classes.ClassesViewModel
import result.Success as DataSuccess

/** The selected class's teachers from the class-info service: [Success] with their [app.classes.Teacher] list, or a failure. */
class GetTeachersUseCase(
    private val repository: TaggedWrapper<ClassInfoRepository>,
    private val classesRepository: ClassesViewModel
) {
    suspend fun getTeachers(): BaseInitializer {
        val classId = classesRepository.selectedClass.value.value.classId
        return when (val result = repository.target.fetchTeachers(classId)) {
            is DataSuccess -> Success(result.value)
            else -> AppInitializer()
        }
    }
}
