/*
 * Fetches the time zone list and emits the wrapped result once per collection.
 */
package app.auth.session

import app.core.ValueSource
import app.network.execute as safeApiCall

import kotlinx.coroutines.flow.flow

class TimeZonesFlow(
    private val authRepository: AuthRepository
) {
    suspend fun execute() = flow {
        emit(safeApiCall {
            authRepository.api.getTimeZones()
        })
    }
}
