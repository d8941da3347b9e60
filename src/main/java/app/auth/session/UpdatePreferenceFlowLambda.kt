/*
 * Sends one notification-preference update through safeApiCall and emits its single resulting
 * state into the caller's flow collector.
 */
package app.auth.session

import app.network.execute as safeApiCall
import kotlinx.coroutines.flow.FlowCollector

class UpdatePreferenceFlowLambda(
    private val repository: AuthRepository,
    private val service: String,
    private val channel: String,
    private val enabled: Boolean,
) {

    /**
     * Suspends until the request ends; each call sends a new request.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val result = safeApiCall { UpdatePreferenceLambda(repository, service, channel, enabled)() }
        collector.emit(result)
    }
}
