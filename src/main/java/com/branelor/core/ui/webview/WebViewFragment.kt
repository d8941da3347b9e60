package com.branelor.core.ui.webview

import android.util.Base64
import android.webkit.WebSettings
import com.branelor.core.ui.BaseFragment
import com.branelor.ruralvista.R
import app.ui.binding3.WebViewToolbarBinding
import uiutils.ThemeColors
import app.webview.ExternalLinkWebViewClient
import app.webview.WebDownloadListener

class WebViewFragment : BaseFragment<WebViewToolbarBinding>() {

    override fun getLayoutResId(): Int = R.layout.webview_fragment

    override fun setupWebView() {

        val url = (arguments?.getString(URL_KEY)) ?: ""

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }

            webViewClient = ExternalLinkWebViewClient(requireActivity())

            if (url.startsWith(URL_PREFIX)) {
                loadUrl(url)
            } else {
                // Cuts "#" and the alpha byte off the ARGB hex value
                val color = ("#" + Integer.toHexString(
                    ThemeColors.resolveColor(requireContext(), com.facebook.stetho.R.attr.colorPrimary)
                )).substring(3)

                val encodedHtml = Base64.encodeToString(
                    ("<meta " +
                        "name=\"viewport\" content=\"initial-scale=1.0\" />" +
                        "<style> a { color: $color !important; overflow-wrap: break-word;} iframe { display: inline; height: auto; width: 100%; } " +
                        "body { display: block; margin: 0px;} img { max-width:100%; height:auto !important; width:auto !important;} </style>$url")
                        .toByteArray(),
                    Base64.NO_PADDING
                )
                loadData(encodedHtml, "text/html; charset=utf-8", "base64")
            }
        }

        binding.toolbar.title = arguments?.getString(TITLE_KEY) ?: url

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        binding.webView.setDownloadListener(WebDownloadListener(this))
    }

    companion object {
        private const val URL_PREFIX = "http"
        private const val TITLE_KEY = "title"
        private const val URL_KEY = "url"
    }
}
