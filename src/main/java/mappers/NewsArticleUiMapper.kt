/*
 * Copies each news article's fields into one NewsUI per article for the news list, keeping the
 * articles' order and count.
 */
package mappers

import app.news.NewsArticle
import com.branelor.media.news.ui.model.NewsUI

/** A page's news articles as the news list shows them. */
class NewsArticleUiMapper {

    /**
     * The arguments are positional, so they must follow NewsUI's constructor order; an empty list
     * gives an empty list.
     */
    fun mapArticles(articles: List<NewsArticle>): List<NewsUI> = articles.map { article ->
        NewsUI(
            article.id,
            article.title,
            article.content,
            article.contentText,
            article.timeAgo,
            article.author,
            article.authorAvatar,
            article.coverImage,
            article.link,
            article.galleryImages
        )
    }
}
