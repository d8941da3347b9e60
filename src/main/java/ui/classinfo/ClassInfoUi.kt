package ui.classinfo

/**
 * What the class-info screen shows: [name] is the class's description as written (HTML), [displayName] its
 * translation (empty when there is none), [items] the class's teachers.
 */
data class ClassInfoUi(
    val id: String,
    val name: String,
    val displayName: String,
    val items: List<TeacherUI>
)
