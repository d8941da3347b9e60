/*
 * Refreshes the token through the authenticator's repository and, if the refresh succeeds,
 * rebuilds the given request with the new token; otherwise returns null.
 */
package app.coroutines

import com.branelor.auth.provider.repository.models.AuthTokenDTO
import app.core.SuccessUiState
import okhttp3.Request

class RetryTokenCoroutine(
    private val repository: TokenAuthenticator,
    private val request: Request,
    private val token: String
) {
    suspend operator fun invoke(): Request? {
        val resource = repository.authRepository.refreshToken()
        val requestToken = if (resource is SuccessUiState) (resource.data as AuthTokenDTO).accessToken else ""
        if (requestToken.isNotBlank()) {
            val newRequest = request.newBuilder()
            newRequest.removeHeader("Authorization")
            newRequest.header("Authorization", "$token $requestToken")
            // TokenAuthenticator returns null for requests carrying this header, so a second
            // rejection stops retrying.
            newRequest.header("RetryNewToken", "Yes")
            return newRequest.build()
        }
        return null
    }
}
