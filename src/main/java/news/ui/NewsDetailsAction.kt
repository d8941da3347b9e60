/*
 * Navigation directions from the news list to the details screen, carrying one article in the
 * argument bundle under the key newsArticle; equality and hash use only that article.
 */
package news.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.R
import java.io.Serializable

class NewsDetailsAction(
    val newsArticle: NewsUI
) : NavDirections {
    override val actionId: Int get() = R.id.action_newsFragment_to_newsDetailsFragment

    override val arguments: Bundle get() = Bundle().apply {
        // The NewsUI class is checked at runtime. Parcelable is preferred over Serializable, and a
        // class that implements neither makes reading the arguments throw.
        if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
            putParcelable("newsArticle", newsArticle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
            putSerializable("newsArticle", newsArticle as Serializable)
        } else {
            throw UnsupportedOperationException("${NewsUI::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Two actions holding equal articles are equal even when they are different objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsDetailsAction) return false

        if (newsArticle != other.newsArticle) return false

        return true
    }

    override fun hashCode(): Int {
        return newsArticle.hashCode()
    }

    override fun toString(): String {
        return "ActionNewsFragmentToNewsDetailsFragment(newsArticle=$newsArticle)"
    }
}
