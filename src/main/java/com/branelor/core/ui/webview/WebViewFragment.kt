/*
 * Shows either a web page or a piece of HTML in a WebView, under a toolbar that closes the hosting
 * activity. The "url" argument picks the path: text starting with "http" is loaded as a page, and
 * anything else is wrapped in a viewport tag and a style block, then loaded as Base64 HTML. The
 * title argument falls back to the url when it is absent. Arguments come from the bundle built by
 * newInstance.
 */
package com.branelor.core.ui.webview

import android.util.Base64
import android.webkit.WebSettings
import com.branelor.core.ui.BaseFragmentVM
import com.branelor.ruralvista.R
import app.ui.binding3.WebViewToolbarBinding
import com.google.android.material.color.MaterialColors
import app.webview.ExternalLinkWebViewClient
import app.webview.WebDownloadListener

class WebViewFragment : BaseFragmentVM<WebViewToolbarBinding>() {

    override fun getLayoutId(): Int = R.layout.webview_fragment

    override fun setupViews() {

        // A missing argument becomes "", which does not start with "http", so the HTML path loads
        // a page holding only the meta and style tags.
        val url = (arguments?.getString(URL_KEY)) ?: ""

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                // Compatibility mode lets some http content load inside an https page rather than
                // blocking all of it.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }

            // Link handling is given to ExternalLinkWebViewClient, built with the hosting
            // activity.
            webViewClient = ExternalLinkWebViewClient(requireActivity())

            if (url.startsWith(URL_PREFIX)) {
                loadUrl(url)
            } else {
                // Cuts "#" and the alpha byte off the ARGB hex value
                val color = ("#" + Integer.toHexString(
                    MaterialColors.getColor(requireContext(), androidx.appcompat.R.attr.colorPrimary, 0)
                )).substring(3)

                // The argument text is appended after the style block as the body, so the rules
                // for links, images and iframes apply to it, for example keeping wide images
                // within the screen width.
                val encodedHtml = Base64.encodeToString(
                    ("<meta " +
                        "name=\"viewport\" content=\"initial-scale=1.0\" />" +
                        "<style> a { color: $color !important; overflow-wrap: break-word;} iframe { display: inline; height: auto; width: 100%; } " +
                        "body { display: block; margin: 0px;} img { max-width:100%; height:auto !important; width:auto !important;} </style>$url")
                        .toByteArray(),
                    Base64.NO_PADDING
                )
                // The "base64" encoding tells the WebView to decode the data before rendering it
                // as UTF-8 HTML.
                loadData(encodedHtml, "text/html; charset=utf-8", "base64")
            }
        }

        // When the bundle has no title, the raw url or HTML text is shown as the title.
        binding.toolbar.title = arguments?.getString(TITLE_KEY) ?: url

        // Navigation finishes the whole activity, not only this fragment.
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        binding.webView.setDownloadListener(WebDownloadListener(this))
    }

    companion object {
        private const val URL_PREFIX = "http"
        private const val TITLE_KEY = "title"
        private const val URL_KEY = "url"

        /** The page's arguments: the url to open and the toolbar's title. */
        fun newInstance(url: String, title: String): android.os.Bundle = androidx.core.os.bundleOf(URL_KEY to url, TITLE_KEY to title)
    }
}
