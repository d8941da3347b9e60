package app.auth.flows

import app.database.queries.FlowUtils
import com.branelor.auth.login.ui.TermsOfUseFragment

internal class TermsObserverCoroutine(private val fragment: TermsOfUseFragment) {
    suspend fun run() {
        FlowUtils.collectFlow(fragment.viewModel.text) { html: String -> TermsStyleCoroutine(fragment).run(html) }
        FlowUtils.collectFlow(fragment.viewModel.error, TermsAcceptedCoroutine(fragment))
        FlowUtils.collectFlow(fragment.viewModel.accepted, TermsButtonEnabledCoroutine(fragment))
        FlowUtils.collectFlow(fragment.viewModel.checked, TermsButtonStateCoroutine(fragment))
    }
}
