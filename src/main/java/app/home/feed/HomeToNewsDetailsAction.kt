/*
 * Navigation directions from the home screen to news details, carrying one article under the
 * "newsArticle" key.
 */
package app.home.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.R
import java.io.Serializable

data class HomeToNewsDetailsAction(
    val newsArticle: NewsUI
) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_newsDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            when {
                // The branch is fixed by NewsUI's class, not by the instance. Parcelable is
                // preferred over Serializable, and any other type throws when arguments are read.
                Parcelable::class.java.isAssignableFrom(NewsUI::class.java) -> result.putParcelable("newsArticle", this.newsArticle as Parcelable)
                Serializable::class.java.isAssignableFrom(NewsUI::class.java) -> result.putSerializable("newsArticle", this.newsArticle as Serializable)
                else -> throw UnsupportedOperationException("${NewsUI::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionHomeFragmentToNewsDetailsFragment(newsArticle=$newsArticle)"
}
