/*
 * Carries one feed image's id, URL, optional alt text and size.
 */
package app.livefeed3

data class LiveFeedImageUI(
    val id: Long,
    val url: String,
    val altText: String?,
    val height: Int,
    val width: Int
)
