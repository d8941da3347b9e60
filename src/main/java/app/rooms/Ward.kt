/*
 * Holds a ward's id, name, email and avatar; the no-argument constructor sets each to an empty
 * string.
 */
package app.rooms

data class Ward(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
) {
    constructor() : this(
        userId = "",
        firstName = "",
        lastName = "",
        email = "",
        avatarUrl = "",
    )
}
