package app.auth.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcceptTermsOfUseFlow(
    private val authRepository: AuthRepository
)  {

    suspend fun execute(): Flow<ApiState<NoData>> = flow {
        emit(call() {
            val userId = authRepository.userTokenFlow.value
            authRepository.api.acceptTermsOfUse(userId)
        })
    }
    
}
