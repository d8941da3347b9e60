/*
 * Immutable class record carrying its description, per-color boolean flags, publish state, owning
 * Teacher and timestamps kept as strings.
 */
package app.classes

data class ClassInfo(
    val id: String,
    val className: String,
    val buildingId: String,
    val description:String,
    val colorCodes:Map<String,Boolean>,
    val published:Boolean,
    val owner : Teacher,
    val createdAt:String,
    val updatedAt:String,
    val archivedAt:String,
    val translated: String,
)
