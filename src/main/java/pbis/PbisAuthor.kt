/*
 * Author details where every field defaults to empty, so it can be built with no arguments.
 */
package pbis

data class PbisAuthor(
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = ""
)
