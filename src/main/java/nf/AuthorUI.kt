/*
 * Holds an author's name and avatar string for stream items.
 */
package nf

data class AuthorUI(
    val name: String,
    val avatar: String
)
