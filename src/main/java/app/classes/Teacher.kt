/*
 * Immutable teacher record in which the class count and every timestamp are held as strings.
 */
package app.classes

data class Teacher (
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val entityType: String,
    val classCount: String,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String
)
