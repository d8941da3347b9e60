/*
 * Attaches the current token to outgoing OkHttp requests aimed at recognised API hosts: the
 * configured rooms host or any of its subdomains, the fixed identity-host API prefix, or a
 * loopback URL containing files-api. For those requests it adds a Bearer Authorization header
 * unless one is already present. If the path also has a query segment, it appends the token as a
 * query parameter. Requests to every other host pass through unchanged.
 */
package app.auth.session

import java.net.URL
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor constructor(private val roomsUrl : String) : Interceptor {
    /**
     * Read on every request, so changes apply to the next call; while it is null, no header or
     * query token is added.
     */
    var token: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val trimmedApiUrl = originalRequest.url.toString()
        // Parsed on each request with java.net.URL, which throws MalformedURLException if roomsUrl
        // is not a valid URL.
        val roomsApiUrl = URL(roomsUrl).host
        val isRoomsApi =
            trimmedApiUrl.startsWith("https://id.learnhub.example/") && trimmedApiUrl.contains("/api/")
        val requestHost = originalRequest.url.host
        val isRoomsHost = roomsApiUrl.isNotEmpty() &&
            (requestHost.equals(roomsApiUrl, ignoreCase = true) ||
                requestHost.endsWith(".$roomsApiUrl", ignoreCase = true))
        val isLocalhostApi = trimmedApiUrl.contains("files-api") && isLoopbackHost(requestHost)
        val isTokenHost = isRoomsHost || isRoomsApi || isLocalhostApi
        var newRequest = originalRequest

        if (isTokenHost) {
            token?.let { jwtToken ->
                // We'll create a new request builder from the original request
                val requestBuilder = originalRequest.newBuilder()

                // An Authorization header that the caller already set is kept and never
                // overwritten.
                if (originalRequest.header("Authorization") == null) {
                    // The prefix is added only when missing, so a stored "Bearer abc" is not sent
                    // as "Bearer Bearer abc".
                    val bearerToken = if (!jwtToken.startsWith("Bearer ")) "Bearer $jwtToken" else jwtToken
                    requestBuilder.header("Authorization", bearerToken)
                }

                // Build the final request
                newRequest = requestBuilder.build()
            }
        }

        val builder = newRequest.newBuilder()
        // Compares whole path segments, so /v1/query/items matches but /v1/queryx does not. The
        // query token is added even when an Authorization header was present.
        if (isTokenHost && newRequest.url.pathSegments.contains("query")) {
            // Create a new url from the current request and add the token query parameter if exists
            val newUrl = newRequest.url.newBuilder().apply {
                token?.let {
                    addQueryParameter("token", it)
                }
            }.build()
            builder.url(newUrl)
        }

        return chain.proceed(builder.build())
    }

    private fun isLoopbackHost(host: String): Boolean =
        host.equals("localhost", ignoreCase = true) || host == "127.0.0.1" || host == "::1"
}
