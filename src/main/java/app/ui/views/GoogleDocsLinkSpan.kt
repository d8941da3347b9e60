/*
 * Handles taps on links inside an ExpandableTextView by choosing a destination from the URL
 * prefix. Links to Drive, Docs, Sheets and Slides open in the matching Google app when a helper
 * reports that app installed and enabled. Any other non-mailto link, including those Google links
 * when the app check fails, goes to an in-app navigation destination, and mailto links use the
 * default URLSpan behavior.
 */
package app.ui.views

import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.ui.isPackageInstalledAndEnabled
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.ruralvista.R

/**
 * Link span that opens Google Drive and Google Docs links in their installed apps
 * and other non-mailto links in the in-app web view.
 *
 * @param view view that holds the span
 * @param url URL saved in clickable span
 */
class GoogleDocsLinkSpan(
    private val view: ExpandableTextView,
    url: String?,
) : URLSpan(url) {

    override fun onClick(widget: View) {
        // Throws NullPointerException if the span was built with a null url.
        val url = getURL()!!
        // Branches are tested top to bottom, so the first matching prefix wins; a Drive link never
        // reaches the docs.google.com checks.
        when {
            url.startsWith("https://drive.google.com") &&
                view.context.isPackageInstalledAndEnabled("com.google.android.apps.docs") -> {
                // setPackage pins the intent to that app, so no chooser is shown.
                view.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    ).setPackage("com.google.android.apps.docs")
                )
            }

            url.startsWith("https://docs.google.com/document") &&
                view.context.isPackageInstalledAndEnabled("com.google.android.apps.docs.editors.docs") -> {
                view.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    ).setPackage("com.google.android.apps.docs.editors.docs")
                )
            }

            url.startsWith("https://docs.google.com/spreadsheet") &&
                view.context.isPackageInstalledAndEnabled("com.google.android.apps.docs.editors.sheets") -> {
                view.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    ).setPackage("com.google.android.apps.docs.editors.sheets")
                )
            }

            url.startsWith("https://docs.google.com/presentation") &&
                view.context.isPackageInstalledAndEnabled("com.google.android.apps.docs.editors.slides") -> {
                view.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    ).setPackage("com.google.android.apps.docs.editors.slides")
                )
            }

            // findNavController needs the view to be inside a navigation host; otherwise it throws
            // IllegalStateException. The destination receives the link under the "url" bundle key.
            !url.startsWith("mailto:") -> {
                view.findNavController().navigate(
                    R.id.webview_fragment_nav_graph,
                    bundleOf("url" to getURL()),
                    null,
                    null
                )
            }

            else -> super.onClick(widget)
        }
    }
}
