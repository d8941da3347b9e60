package model

import model.settings.ClassPermissions

/** A class the user can select in the rooms menu, with what its teachers enabled for it. */
data class AssignmentDetails(
    val name: String = "",
    val subtitle: String = "",
    val classId: String = "",
    val teacherId: String = "",
    val room: String = "",
    val classTeachers: List<String> = emptyList(),
    val permissions: ClassPermissions = ClassPermissions(false, false, false, false, false, false, false),
)
