/*
 * Rewrites each outgoing request before it proceeds down the chain. Which path a request takes
 * depends only on whether its URL string contains the realtime marker. Other requests gain only
 * the Authorization header. Realtime requests are rebuilt in two stages: first the header query
 * parameter is added through the URL builder, then a payload parameter is appended to the finished
 * URL string and https is swapped for wss.
 */
package app.auth

import android.util.Base64
import app.auth.session.AuthRepository
import com.branelor.badges.remote.models.SubscriptionHeaderDTO
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Adds the user token as the Authorization header. AppSync realtime requests instead get the
 * websocket protocol header, a Base64 subscription header query parameter and a wss URL.
 */
class AuthInterceptor(
    private val authRepository: AuthRepository
) : Interceptor {
    private val HTTPS = "https"
    private val WSS = "wss"
    private val EMPTY_DATA = "{}"
    private val APPSYNC_API = "appsync-api"
    private val APPSYNC_REALTIME_API = "appsync-realtime-api"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Casting the chain throws ClassCastException if OkHttp passes any other Chain
        // implementation.
        val originalRequest = chain as RealInterceptorChain
        // The token is read from the flow's current value on each request and is used as given.
        val userToken = authRepository.userTokenFlow.value

        val originalUrl = originalRequest.request().url
        val urlString = originalUrl.toString()
        val requestBuilder = originalRequest.request().newBuilder()

        // This is a substring test on the whole URL, so the marker also matches when it appears in
        // the path or query.
        if (!urlString.contains(APPSYNC_REALTIME_API)) requestBuilder.header("Authorization", userToken)
        else requestBuilder.header("Sec-WebSocket-Protocol", "graphql-ws")

        val urlBuilder = originalUrl.newBuilder()
        if (urlString.contains(APPSYNC_REALTIME_API)) {
            // Example: host x.appsync-realtime-api.y becomes x.appsync-api.y in the subscription
            // header.
            val subscriptionDto = SubscriptionHeaderDTO(
                originalUrl.host.replace(APPSYNC_REALTIME_API, APPSYNC_API),
                userToken
            )
            val json = Gson().toJson(subscriptionDto)
            // NO_WRAP keeps the encoded JSON on a single line.
            val jsonBase64 = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            urlBuilder.addQueryParameter("header", jsonBase64)
        }

        requestBuilder.url(urlBuilder.build())

        var newRequest = requestBuilder.build()
        val newUrlString = newRequest.url.toString()
        // Computed for every request but used only in the realtime branch below.
        val dataJson = Base64.encodeToString(EMPTY_DATA.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        if (newUrlString.contains(APPSYNC_REALTIME_API)) {
            val realtimeRequestBuilder = newRequest.newBuilder()
            realtimeRequestBuilder.url(
                newUrlString
                    .plus("&payload=$dataJson")
                    .replace(HTTPS, WSS)
            )
            newRequest = realtimeRequestBuilder.build()
        }

        return originalRequest.proceed(newRequest)
    }
}
