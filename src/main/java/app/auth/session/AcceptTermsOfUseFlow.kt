/*
 * Posts terms-of-use acceptance, passing the current userTokenFlow value as the user_id path
 * segment, and emits the wrapped result once each time the returned flow is collected.
 */
package app.auth.session

import app.core.ValueSource
import app.network.execute as safeApiCall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcceptTermsOfUseFlow(
    private val authRepository: AuthRepository
)  {

    suspend fun execute(): Flow<ValueSource> = flow {
        emit(safeApiCall {
            val userId = authRepository.userTokenFlow.value
            authRepository.api.acceptTermsOfUse(userId)
        })
    }
    
}
