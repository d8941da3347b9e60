package app.auth.flows

import android.view.View
import com.branelor.auth.login.ui.TermsOfUseFragment

// index 0 accepts the terms, any other index declines them
class TermsClickListener(
    private val fragment: TermsOfUseFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.viewModel.acceptTermsOfUse()
            else -> fragment.viewModel.declineTerms()
        }
    }
}
