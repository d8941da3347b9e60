/*
 * Holds a post's translated title and content alongside its id and type.
 */
package app.stream.data

data class TranslatedPost(
    val postId: String,
    val title: String,
    val content: String,
    val type: String
)
