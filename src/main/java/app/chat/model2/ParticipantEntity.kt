/*
 * Holds one user's membership in a thread as immutable strings, plus a flag for translating
 * messages.
 */
package app.chat.model2

data class ParticipantEntity(
    val userId: String,
    val threadId: String,
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val type: String,
    val wards: String,
    val translateMessages: Boolean
)
