package app.auth.flows

import android.util.Base64
import android.webkit.WebView
import com.branelor.auth.login.ui.TermsOfUseFragment
import org.jsoup.Jsoup

class TermsStyleCoroutine(private val fragment: TermsOfUseFragment) {

    // Appends the extra style rules to every style tag and drops the c20 and c22 classes from the body
    suspend fun run(it: String) {
        val htmlData = Jsoup.parse(it).also { document ->
            document.head().getElementsByTag("style").forEach { styleTag ->
                styleTag.append(TermsOfUseFragment.EXTRA_STYLE)
            }
        }.run {
            body().removeClass("c20")
            body().removeClass("c22")
            html()
        }.toByteArray(Charsets.UTF_8).run {
            Base64.encodeToString(this, Base64.NO_PADDING)
        }
        val webView = fragment.binding?.wvTermsOfUse as WebView?
        webView?.loadData(htmlData, "text/html; charset=utf-8", "base64")
    }
}
