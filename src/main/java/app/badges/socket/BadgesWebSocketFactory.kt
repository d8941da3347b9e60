package app.badges.socket

import app.message.SocketClient
import app.message.SocketSession
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Opens the badges subscription socket: the realtime host of the badges GraphQL [url] (AppSync's
 * "appsync-realtime-api" beside its "appsync-api"); the badges OkHttp client's interceptor adds the
 * graphql-ws protocol and the signed header to the connection request.
 */
class BadgesWebSocketFactory(val url: String?, private val socketOkHttpClient: OkHttpClient) {

    fun createSocket(scope: CoroutineScope): SocketSession {
        val realtimeUrl = (url ?: "").replace("appsync-api", "appsync-realtime-api")
        return SocketSession(SocketClient(scope, emptyList(), socketOkHttpClient, realtimeUrl))
    }
}
