/*
 * Routes link taps from a WebView to the right handler: phone links open the dialer, PDF and
 * ".co/" URLs and non-web schemes go to outside apps, and Maps and Photos links go through an app
 * chooser. Other http(s) links load in the WebView itself. Branches that hand a link to another
 * app and then call finish also close the hosting activity. After a Google Drive page finishes
 * loading, injected JavaScript removes its toolbar element.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

import androidx.fragment.app.FragmentActivity

import com.branelor.ruralvista.R

import app.core.orFalse

class ExternalLinkWebViewClient(activity: FragmentActivity) : WebViewClient() {

    private val activity: Activity = activity

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Branch order matters: a PDF served over https is caught by the PDF check before the
        // generic http(s) branch, which would otherwise return false and load it inline.
        return when {
            url.startsWith("tel:") -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
                true
            }
            url.endsWith(".pdf", ignoreCase = true) || url.contains(".co/") -> {
                val pdfDocumentIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(pdfDocumentIntent)
                true
            }
            // Returning false for any other http(s) URL lets the WebView load it normally.
            url.startsWith("https://") || url.startsWith("http://") -> {
                if (url.startsWith("https://www.google.com/maps/")) {
                    activity.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                            activity.resources.getString(R.string.intent_chooser_message)
                        )
                    )
                    activity.finish()
                    true
                } else if (url.startsWith("https://photos.google.com/")) {
                    activity.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                            activity.resources.getString(R.string.intent_chooser_message)
                        )
                    )
                    activity.finish()
                    true
                } else
                    false
            }
            else -> {
                val intent = try {
                    // Any remaining scheme is parsed as an intent URI; a malformed one returns
                    // false, so the WebView handles it.
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    return false
                } ?: return false
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector and forcing VIEW with BROWSABLE means only
                // activities that accept browsable view links can match, whatever the URI named.
                intent.component = null
                intent.selector = null
                val resolveInfo = activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                return if (resolveInfo != null) {
                    val selectedIntent = Intent.createChooser(intent, activity.getString(R.string.open_with))
                    activity.startActivity(selectedIntent)
                    activity.finish()
                    true
                } else {
                    // When nothing resolves, a fallback URL carried as an extra is loaded in the
                    // WebView if present; true is returned either way, so the original URL is
                    // never loaded.
                    val fallbackUrl =
                        intent.getStringExtra(activity.getString(R.string.fallback_url)).orEmpty()
                    if (fallbackUrl.isNotEmpty()) view.loadUrl(fallbackUrl)
                    true
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url?.startsWith("https://drive.google.com").orFalse() && view != null) {
            // Hides the Google Drive viewer toolbar
            val customJS = "(function() { document.querySelector('[role=\"toolbar\"]').remove();})()"
            view.loadUrl(
                "javascript:$customJS"
            )
        }
    }

}
