/*
 * Customizes WebView callbacks according to kind. For kind 0 it hides the progress bar of an
 * AttachmentViewerFragment once the page finishes or a load error arrives. For kind 1 it sends
 * link clicks to the app's WebViewFragment through navigation instead of loading them in place.
 * Every other callback and kind keeps default WebViewClient behavior.
 */
package app.attachments3

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.ruralvista.R

/**
 * When kind is 0 the fragment has to be an AttachmentViewerFragment, or the casts below throw
 * ClassCastException.
 */
class AttachmentWebViewClient(private val kind: Int, private val fragment: Fragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                (fragment as AttachmentViewerFragment).binding.progressBar.setVisibility(
                    View.GONE
                )
            }

            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * This callback can fire for any failed resource request, not only the main page, so one
     * failing subresource also hides the bar.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, e: WebResourceError) {
        when (kind) {
            0 -> {
                super.onReceivedError(view, request, e)
                (fragment as AttachmentViewerFragment).binding.progressBar.setVisibility(
                    View.GONE
                )
            }

            else -> super.onReceivedError(view, request, e)
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        return when (kind) {
            1 -> {
                // Open the link in the app's WebViewFragment; returning true keeps this WebView from loading it
                val nav = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                val args = WebViewFragment.newInstance(url, "")
                nav.navigate(R.id.webview_fragment_nav_graph, args, null, null)
                true
            }

            else -> super.shouldOverrideUrlLoading(webView, url)
        }
    }
}
