package app.auth.session

import com.branelor.auth.provider.repository.models.LoginUserDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResendCodeFlow(
    private val authRepository: AuthRepository,
    private val code: String
) {

    suspend fun execute(): Flow<ApiState<NoData>> = flow {
        emit(call {
            authRepository.api.resendCode(
                LoginUserDTO(
                    grantType = "authorization_code",
                    authCode = code
                )
            )
        })
    }

}
