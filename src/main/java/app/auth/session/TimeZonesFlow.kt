package app.auth.session

import kotlinx.coroutines.flow.flow

class TimeZonesFlow(
    private val authRepository: AuthRepository
) {
    suspend fun execute() = flow {
        emit(call {
            authRepository.api.getTimeZones()
        })
    }
}
