/*
 * Wraps the terms-of-use call in safeApiCall and emits exactly one resulting state to
 * getTermsOfUse's collector.
 */
package app.auth.session

import app.network.execute as safeApiCall
import kotlinx.coroutines.flow.FlowCollector

class RefreshFlowLambda(private val repository: AuthRepository) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val token = safeApiCall { FetchTokenLambda(repository)() }
        collector.emit(token)
    }
}
