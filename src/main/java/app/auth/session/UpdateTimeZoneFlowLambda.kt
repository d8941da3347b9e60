/*
 * Sends the time-zone update through safeApiCall and emits the single resulting state into the
 * given collector.
 */
package app.auth.session

import app.network.execute as safeApiCall
import kotlinx.coroutines.flow.FlowCollector

class UpdateTimeZoneFlowLambda(
    private val repository: AuthRepository,
    private val timeZone: String,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val result = safeApiCall { UpdateTimeZoneLambda(repository, timeZone)() }
        collector.emit(result)
    }
}
