/*
 * Holds a reporter's names, friendly id and linked user id as immutable values.
 */
package app.chat.model2

data class ReporterEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val friendlyId: String,
    val userId: String
)
