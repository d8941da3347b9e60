/*
 * Immutable teacher details for display, with contact email and avatar.
 */
package ui.classinfo

data class TeacherUI(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String
)
