/*
 * Binds the terms screen to four view-model flows, running one collector per flow as a child of a
 * coroutine scope, so run suspends until all four children finish or the calling coroutine is
 * cancelled.
 */
package app.auth.flows

import app.core.OnceValueHolder
import app.database.queries.FlowUtils
import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class TermsObserverCoroutine(private val fragment: TermsOfUseFragment) {
    // each state flow is collected in a coroutine of its own (a state flow's collection never ends)
    suspend fun run() = coroutineScope {
        launch { FlowUtils.collectFlow(fragment.viewModel.text) { html: String -> TermsStyleCoroutine(fragment).run(html) } }
        // The error value is passed on only when it is a OnceValueHolder; any other value arrives
        // as null.
        launch { FlowUtils.collectFlow(fragment.viewModel.error) { TermsAcceptedCoroutine(fragment, null).invoke(it as? OnceValueHolder<*>, null) } }
        launch { FlowUtils.collectFlow(fragment.viewModel.accepted) { TermsButtonEnabledCoroutine(fragment, null).invoke(it, null) } }
        launch { FlowUtils.collectFlow(fragment.viewModel.checked) { TermsButtonStateCoroutine(fragment, null).invoke(it, null) } }
    }
}
