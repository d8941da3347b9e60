/*
 * Holds a ward's user id with first and last name.
 */
package app.stream.data

data class StreamWard(
    val userId: String,
    val firstName: String,
    val lastName: String
)
