package app.rooms.classes.models

/** A teacher of a listed class. */
data class ClassTeacherDetails(
    val id: String,
    val avatarUrl: String,
    val classCount: Int,
    val email: String,
    val entityType: String,
    val firstName: String,
    val lastName: String,
)
