package app.rooms.classes.models

/** A published class as the classes call lists it. */
data class ClassDetails(
    val className: String,
    val colorCode: String,
    val id: String,
    val randomID: Long,
    val termClassComposeId: String,
    val teachers: List<ClassTeacherDetails>,
)
