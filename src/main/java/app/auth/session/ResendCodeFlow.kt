/*
 * Asks the server to resend a passwordless code. It posts the code in the phoneNumber field with
 * grant type authorization_code, then emits the wrapped result once per collection.
 */
package app.auth.session

import app.core.ValueSource
import app.network.execute as safeApiCall

import com.branelor.auth.provider.repository.models.LoginUserDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResendCodeFlow(
    private val authRepository: AuthRepository,
    private val code: String
) {

    suspend fun execute(): Flow<ValueSource> = flow {
        emit(safeApiCall {
            authRepository.api.resendCode(
                LoginUserDTO(
                    grantType = "authorization_code",
                    phoneNumber = code
                )
            )
        })
    }

}
