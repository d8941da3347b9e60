package classinfo

import app.core.OnceValueHolder
import app.rooms.classes.ClassesViewModel
import kotlinx.coroutines.flow.StateFlow
import model.AssignmentDetails

/** The class the class-info screen shows: the class chosen in the classes repository, as it changes. */
class ClassInfoUseCase(private val classesRepository: ClassesViewModel) {

    val selectedClass: StateFlow<OnceValueHolder<AssignmentDetails>>
        get() = classesRepository.selectedClass
}
