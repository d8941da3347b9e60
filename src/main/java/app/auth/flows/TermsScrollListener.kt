/*
 * Tells the view model on every scroll event that reaches the bottom of the terms web view's
 * scaled content.
 */
package app.auth.flows

import android.view.View
import android.webkit.WebView
import app.core.orZero
import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlin.math.floor

class TermsScrollListener(private val fragment: TermsOfUseFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // For example, contentHeight 1000 at scale 2.5 gives 2500; a missing binding or web view
        // gives 0, so every scroll position from zero up passes the check.
        val scrollThreshold =
            floor((fragment.binding?.wvTermsOfUse as WebView?)?.contentHeight.orZero() * ((fragment.binding?.wvTermsOfUse as WebView?)?.scale ?: 0f)).toInt()

        if (v.height + scrollY >= scrollThreshold) {
            fragment.viewModel.onScrolledToBottom()
        }
    }
}
