/*
 * Decides, for each link the page tries to open, whether to hand it to another app, load a
 * fallback, or let the WebView load it. The checks run in a fixed order: mailto, tel, PDF or
 * ".co/" links, http(s), then any other scheme parsed as an intent URI. Both chooser branches also
 * finish the hosting activity.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_VIEW
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import androidx.fragment.app.FragmentActivity
import com.branelor.ruralvista.R

class ExternalLinkWebViewClient(activity: FragmentActivity) : WebViewClient() {

    val activity: Activity = activity

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Matched anywhere in the string, so even an http link with mailto: in its query is sent
        // to ACTION_VIEW.
        if (url.contains("mailto:")) {
            activity.startActivity(Intent(ACTION_VIEW, Uri.parse(url)))
            return true  // I handled it
        }

        if (url.startsWith("tel:")) {
            val intentDial = Intent(ACTION_DIAL)
            intentDial.data = Uri.parse(url)
            activity.startActivity(intentDial)

            return true
        }
        // The extension test ignores case. Because this check runs before the http(s) check, an
        // http address containing .co/ opens outside the WebView, while .com/ does not match.
        if (url.endsWith(".pdf", true) || url.contains(".co/")) {
            activity.startActivity(Intent(ACTION_VIEW, Uri.parse(url)))
            return true
        } else if (url.startsWith("https://") || url.startsWith("http://")) {
            if (url.startsWith("https://www.google.com/maps/")
                || url.startsWith("https://photos.google.com/")) {
                activity.startActivity(Intent.createChooser(
                    Intent(ACTION_VIEW, Uri.parse(url)),
                    activity.resources.getString(R.string.intent_chooser_message)
                ))
                activity.finish()
                return true
            }
            return false  // let WebView try to load it
        } else {
            val intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                // A URI that cannot be parsed returns false, which leaves the WebView to try it.
                return false
            } ?: return false
            intent.action = ACTION_VIEW
            // Clearing component and selector makes resolution go by action and data alone, not by
            // a target named in the URI.
            intent.component = null
            intent.selector = null
            // check if link can be handled via intents
            if (activity.packageManager.resolveActivity(intent, MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        activity.getString(R.string.open_with)
                    )
                )
                activity.finish()
            } else {
                // open fallback url when one is available
                val fallbackUrl: String? =
                    intent.getStringExtra(activity.getString(R.string.fallback_url))
                if (!fallbackUrl.isNullOrEmpty()) {
                    view.loadUrl(fallbackUrl)
                }
            }
        }

        // Every non-http branch reaches this line, so the original URL is never loaded, even when
        // no app or fallback was found.
        return true  // I handled it
    }
}
