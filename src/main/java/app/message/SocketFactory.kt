/*
 * Each open call builds a new client from the stored URL and HTTP client and wraps it in a
 * session.
 */
package app.message

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class SocketFactory(private val url: String, private val socketOkHttpClient: OkHttpClient) {
    fun open(scope: CoroutineScope, commands: List<String>): SocketSession {
        val listener = SocketClient(scope, commands, socketOkHttpClient, url)
        return SocketSession(listener)
    }
}
