/*
 * Intercepts WebView downloads and reacts only to PDF, Word, PowerPoint, Excel and CSV MIME types.
 * For these, instead of downloading, it reloads the fragment's WebView with the Google Docs
 * embedded viewer pointed at the file URL. Any other MIME type, or a null one, does nothing.
 */
package app.pages2

import android.net.Uri
import android.webkit.DownloadListener
import com.branelor.media.pages.ui.PagesFragment
import databinding.PagesFragmentBinding

class PagesDownloadListener(
    private val fragment: PagesFragment,
    private val content: String,
) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        mimeType?.let {
            when (it) {
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "text/csv",
                "application/vnd.ms-excel",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                -> {
                    val webView = (fragment.requireBinding() as PagesFragmentBinding).webView
                    // Uri.encode percent-encodes the download URL, so its own query characters
                    // stay inside the single url parameter of the viewer address.
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}")
                }
            }
        }
    }
}
