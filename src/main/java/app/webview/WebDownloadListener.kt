/*
 * Hands WebView downloads to the system DownloadManager. The file is saved into the public
 * Downloads directory under a name guessed from the URL, Content-Disposition and MIME type, and
 * the fragment is then popped off the navigation back stack. Any URL that is not http or https is
 * ignored, and the fragment stays in place.
 */
package app.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil

import com.branelor.core.ui.webview.WebViewFragment
import androidx.navigation.fragment.findNavController

class WebDownloadListener(private val fragment: WebViewFragment) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (!URLUtil.isNetworkUrl(url)) return
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // requireContext throws if the fragment is no longer attached.
        val dm = fragment.requireContext()
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)
        fragment.findNavController().popBackStack()
    }
}
