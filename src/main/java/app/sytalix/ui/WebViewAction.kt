/*
 * Navigation action from form details to the web view screen, passing a url and an optional title.
 * A null title is still written to the Bundle under "title"; equals compares both fields and
 * hashCode counts a null title as 0.
 */
package app.sytalix.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

class WebViewAction(
    val url: String, val title: String?
) : NavDirections {
  override val actionId: Int = R.id.action_formV2DetailsFragment_to_webViewFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("url", this.url)
      result.putString("title", this.title)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewAction) return false
    if (this.url != other.url) return false
    if (this.title != other.title) return false
    return true
  }

  override fun hashCode(): Int {
    var result = url.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionFormV2DetailsFragmentToWebViewFragment(url=$url, title=$title)"
  }
}
