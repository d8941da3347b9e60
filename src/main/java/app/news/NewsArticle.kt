/*
 * Immutable news article record holding its text, author, images, link and a preformatted
 * relative-age string.
 */
package app.news

data class NewsArticle(
    val id: Long,
    val title: String,
    val content: String,
    val contentText: String,
    val timeAgo: String,
    val author: String,
    val authorAvatar: String,
    val coverImage: String,
    val link: String,
    val galleryImages : List<String>,
)
