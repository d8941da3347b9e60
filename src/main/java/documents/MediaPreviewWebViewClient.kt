package documents

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The preview's web client while an audio or video document plays in its video view: pages stay in the web view. */
class MediaPreviewWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
}
