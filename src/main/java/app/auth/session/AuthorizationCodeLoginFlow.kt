/*
 * Exchanges an authorization code and its verifier for tokens through the passwordless login
 * endpoint. On success it stores the refresh token and user token before emitting the mapped
 * UserInfo. On error it emits the message and error code instead.
 */
package app.auth.session

import app.core.ValueSource
import app.network.execute as safeApiCall

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.auth.mapper.UserInfoMapper
import app.auth.model.UserInfo
import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.LoginUserDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthorizationCodeLoginFlow(
    private val authRepository: AuthRepository,
    private val code: String,
    private val codeVerifier: String
) {

    suspend fun execute(): Flow<ValueSource> = flow {

        val mResponse = safeApiCall {
            authRepository.api.passwordlessLogin(
                LoginUserDTO(
                    grantType = "authorization_code",
                    phoneNumber = code,
                    otpAttempt = codeVerifier
                )
            )
        }

        // A value that is not an AuthTokenDTO, as on most errors, falls back to an empty UserInfo,
        // so the error emission still carries a non-null payload.
        val authToken = (mResponse.value as? AuthTokenDTO)?.let { UserInfoMapper.map(it) } ?: UserInfo()
        when (mResponse) {
            is SuccessUiState -> {
                authRepository.saveRefreshToken(authToken.refreshToken)
                authRepository.saveUserToken(authToken.userToken)
                emit(SuccessUiState(authToken))
            }
            is ErrorUiState -> {
                emit(ErrorUiState(authToken, mResponse.message, mResponse.errorCode))
            }
        }
    }
}
