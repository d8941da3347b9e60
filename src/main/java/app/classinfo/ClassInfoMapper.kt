package app.classinfo

import app.classes.ClassInfo
import app.classes.Teacher
import com.branelor.rooms.classes.provider.repository.models.TeacherDTO
import ui.classinfo.ClassInfoUi
import ui.classinfo.TeacherUI

/**
 * Stateless mapper of the classes side: the class-info service's teachers to [Teacher] models, and a class's info
 * with its teachers to what the class-info screen shows.
 */
class ClassInfoMapper {

    fun toTeacherModel(dto: TeacherDTO?): Teacher = Teacher(
        dto?.id.orEmpty(),
        dto?.firstName.orEmpty(),
        dto?.lastName.orEmpty(),
        dto?.email.orEmpty(),
        dto?.avatarUrl.orEmpty(),
        dto?.entityType.orEmpty(),
        dto?.classCount.orEmpty(),
        dto?.createdAt.orEmpty(),
        dto?.updatedAt.orEmpty(),
        dto?.archivedAt.orEmpty()
    )

    /** [info] and [teachers] are what the class-info results carry: a [ClassInfo] and a list of [Teacher]s. */
    fun map(info: Any?, teachers: Any?): ClassInfoUi {
        val classInfo = info as? ClassInfo
        return ClassInfoUi(
            classInfo?.id.orEmpty(),
            classInfo?.description.orEmpty(),
            classInfo?.translated.orEmpty(),
            (teachers as? List<*>).orEmpty().filterIsInstance<Teacher>()
                .map { TeacherUI(it.id, it.firstName, it.lastName, it.email, it.avatarUrl) }
        )
    }
}
