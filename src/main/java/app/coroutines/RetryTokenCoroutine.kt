package app.coroutines

import k5.AuthToken
import app.core.Success
import okhttp3.Request

class RetryTokenCoroutine(
    private val repository: TokenAuthenticator,
    private val request: Request,
    private val token: String
) {
    suspend operator fun invoke(): Request? {
        val resource = repository.authRepository.refreshToken()
        val requestToken = if (resource is Success<*>) (resource.data as AuthToken).token else ""
        if (requestToken.isNotBlank()) {
            val newRequest = request.newBuilder()
            newRequest.removeHeader("Authorization")
            newRequest.header("Authorization", "$token $requestToken")
            newRequest.header("RetryNewToken", "Yes")
            return newRequest.build()
        }
        return null
    }
}
