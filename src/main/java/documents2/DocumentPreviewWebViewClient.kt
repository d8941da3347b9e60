/*
 * Reacts to the preview web view's loading results. On a load error it hides the web view and
 * progress bar, shows a broken-link snackbar and reveals the container layout. When a page
 * finishes with zero content height, a PDF is reloaded and anything else is shown as a broken
 * link.
 */
package documents2

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.ruralvista.R
import app.core.isZero
import app.documents.databinding.DocumentPreviewBinding
import app.android.DocumentType
import app.ui.showErrorSnackbar

class DocumentPreviewWebViewClient(
    private val fragment: DocumentPreviewFragment,
    private val binding: DocumentPreviewBinding
) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        view?.visibility = View.GONE
        // Copies this client's binding's view model onto the fragment's binding before the error
        // views are shown.
        fragment.binding.viewModel = binding.viewModel
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.root.showErrorSnackbar(R.string.error_broken_link)
        fragment.binding.containerLayout.visibility = View.VISIBLE
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        fragment.binding.progressBar.visibility = View.GONE
        // A document without a mime type falls back to the undefined type's name for the PDF check
        // below.
        val type = fragment.args.document.mimeType ?: DocumentType.UNDEFINED.toString()
        // Zero content height means the page rendered nothing; reloading a PDF brings another
        // onPageFinished, which repeats this check.
        if (view?.contentHeight.isZero()) {
            if (DocumentType.PDF.matchesMimeType(type)) {
                view?.reload()
            } else {
                fragment.binding.root.showErrorSnackbar(R.string.error_broken_link)
                fragment.binding.containerLayout.visibility = View.VISIBLE
            }
        }
    }
}
