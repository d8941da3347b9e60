/*
 * Acts as a single callback whose behaviour depends on the index given at construction. Index 0
 * takes a Section and, for a pages feed, starts a pages load. Index 1 rebuilds the tab strip from
 * a list of PageItem. Any other index shows a PageItem's content in the WebView. Each branch casts
 * the incoming value to its own expected type, so the index must match what the caller passes in.
 */
package app.pages2

import android.transition.TransitionManager
import android.util.Base64
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.lifecycle.viewModelScope
import app.pages.model.PageItem
import app.school.model.FeedType
import app.school.model.Section
import com.branelor.media.pages.ui.PagesFragment
import databinding.PagesFragmentBinding
import kotlinx.coroutines.launch

class PagesUiCallback(private val fragment: PagesFragment, private val index: Int) :
  (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (index) {
      0 -> {
        val section: Section = value as Section
        if (section.type == FeedType.PAGES) {
          with(fragment.pagesViewModel) {
            // The load runs in the view model's coroutine scope, and PagesLoader publishes its
            // results through the view model's state and flag.
            viewModelScope.launch { PagesLoader(this@with).load() }
          }
        }
      }
      
      1 -> {
        val tabs = value as List<PageItem>?

        TransitionManager.beginDelayedTransition(
          (fragment.requireBinding() as PagesFragmentBinding).rootLayout as ViewGroup,
          null
        )

        // Existing tabs are replaced only when a non-empty list arrives. A null list fails at the
        // !! check.
        if (tabs!!.isNotEmpty()) {
          (fragment.requireBinding() as PagesFragmentBinding).tabLayout.removeAllTabs()

          tabs.forEach { page ->
            val fontTabLayout = (fragment.requireBinding() as PagesFragmentBinding).tabLayout
            val tab = (fragment.requireBinding() as PagesFragmentBinding).tabLayout.newTab()
            tab.text = page.name

            // The second argument selects a tab only when the layout is still empty, so the first
            // page in the list ends up selected.
            fontTabLayout.addTab(
              tab,
              fontTabLayout.tabCount == 0
            )
          }
        }
      }
      
      else -> {
        val content = (value as PageItem).content

        // Content counts as a plain URL when it starts with http and contains no href or src
        // attribute pointing to an http address. Anything else is treated as HTML markup.
        if (content.startsWith(prefix = "http")
          && !content.contains("href=\"http")
          && !content.contains("src=\"http")
        ) {
          CookieManager.getInstance()
            .setAcceptThirdPartyCookies((fragment.requireBinding() as PagesFragmentBinding).webView, true)

          // Overview mode and wide viewport are turned on for remote pages and switched off again
          // in the HTML branch below, because the same WebView is reused for both.
          with((fragment.requireBinding() as PagesFragmentBinding).webView.settings) {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadWithOverviewMode = true
            useWideViewPort = true
          }

          with((fragment.requireBinding() as PagesFragmentBinding).webView) {
            refreshDrawableState()
            loadUrl(content)
            setDownloadListener(PagesDownloadListener(fragment, content))
          }
        } else {
          (fragment.requireBinding() as PagesFragmentBinding).webView.settings.loadWithOverviewMode = false
          (fragment.requireBinding() as PagesFragmentBinding).webView.settings.useWideViewPort = false

          // Raw HTML is passed to the WebView as base64 data
          val encoded = Base64.encodeToString(content.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
          (fragment.requireBinding() as PagesFragmentBinding).webView
            .loadData(encoded, "text/html; charset=utf-8", "base64")
        }

        (fragment.requireBinding() as PagesFragmentBinding).webView.clearHistory()
      }
    }
  }
}
