/*
 * Immutable class details for display, with teachers and translated text.
 */
package ui.classinfo

data class ClassInfoUI(
    val teacherList: List<TeacherUI>,
    val content: String,
    val className: String,
    val translated: String
)
