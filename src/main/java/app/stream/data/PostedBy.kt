/*
 * Holds the name, staff id and avatar URL of an item's poster.
 */
package app.stream.data

data class PostedBy(
    val firstName : String,
    val lastName : String,
    val staffId : String,
    val avatarUrl: String,
)
