/*
 * Plain value holder for a teacher's names, avatar URL and user id.
 */
package app.assessments.models

data class Teacher(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val userId: String
)
