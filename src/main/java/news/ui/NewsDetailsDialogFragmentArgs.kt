/*
 * Builds the navigation args from a Bundle, checking in order that the newsArticle key is present,
 * that NewsUI can travel in a bundle, and that the stored value is not null. Each failed check
 * throws instead of returning partial args.
 */
package news.ui

import android.os.Bundle
import android.os.Parcelable
import com.branelor.media.news.ui.model.NewsUI
import util.HashCombiner
import java.io.Serializable
import androidx.navigation.NavArgs

data class NewsDetailsDialogFragmentArgs(
    val newsArticle: NewsUI
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailsDialogFragmentArgs {
            // A missing key fails here, with a message naming the argument, instead of producing a
            // null article further on.
            if (!HashCombiner.hasArgument(
                    bundle, "bundle",
                    NewsDetailsDialogFragmentArgs::class.java, "newsArticle"
                )
            ) {
                throw IllegalArgumentException("Required argument \"newsArticle\" is missing and does not have an android:defaultValue")
            }
            // This tests the class rather than the value, so it fails the same way for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(NewsUI::class.java) &&
                !Serializable::class.java.isAssignableFrom(NewsUI::class.java)
            ) {
                throw UnsupportedOperationException(
                    NewsUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The key can be present with a null value, so requireNotNull rejects that case with
            // an IllegalArgumentException.
            val newsArticle: NewsUI? = bundle["newsArticle"] as NewsUI?
            requireNotNull(newsArticle) { "Argument \"newsArticle\" is marked as non-null but was passed a null value." }
            return NewsDetailsDialogFragmentArgs(newsArticle)
        }
    }
}
