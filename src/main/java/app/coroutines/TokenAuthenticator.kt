/*
 * Answers OkHttp authentication challenges with a retry request carrying a valid token, or null to
 * give up. The token is read before locking and again inside the lock, so a caller that waited
 * while another thread refreshed reuses that newer token instead of refreshing again.
 */
package app.coroutines

import kotlinx.coroutines.runBlocking
import app.auth.session.AuthRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(val authRepository: AuthRepository) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {

        // A request already retried after a refresh is never retried again, which stops a refresh
        // loop.
        if (response.request.header("RetryNewToken") != null) return null
        val currentToken = authRepository.getUserToken()
        if (currentToken.isNullOrBlank()) return null
        synchronized(this) {
            val newToken = authRepository.getUserToken()
            val request = response.request
            val tokenPrefix = request.header("Authorization")?.split(" ")?.firstOrNull()?: return null
            if (newToken != currentToken) {
                // The token changed meanwhile; retry with the current one
                val newRequest = request.newBuilder()
                newRequest.removeHeader("Authorization")
                newRequest.header("Authorization", "$tokenPrefix $newToken")
                return newRequest.build()
            } else {
                return runBlocking {RetryTokenCoroutine(this@TokenAuthenticator, request,tokenPrefix).invoke()}
            }
        }
    }
}
