/*
 * Navigation from the combined feed to the news details screen, carrying one news article. The
 * arguments getter packs that article into a fresh Bundle under the key newsArticle on each read.
 */
package app.media.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.R
import java.io.Serializable

public data class ActionCombinedFeedToNewsDetailsFragment(
    public val newsArticle: NewsUI,
) : NavDirections {
  override public val actionId: Int =
      R.id.action_combinedFeed_to_newsDetailsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // NewsUI is checked for Parcelable first, then Serializable; if it implements neither,
      // reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
        result.putParcelable("newsArticle", this.newsArticle as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
        result.putSerializable("newsArticle", this.newsArticle as Serializable)
      } else {
        throw UnsupportedOperationException(NewsUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
