/*
 * Turns one WebSocket's events into coroutine streams: state changes go to a state flow, socket
 * updates and failures to a bounded channel, and plain messages to a flow keeping only the latest.
 * Each callback reports to the network inspector, then launches its work in the given scope, so
 * callbacks return without suspending. An OPEN message sends the configured commands, and a
 * RECONNECT message starts a watchdog that replaces the socket when the latest message stops
 * changing. The connection starts during construction.
 */
package app.message

import messaging.MessageType
import messaging.MessageParser
import com.branelor.api.provider.socket.SocketAbortedException
import com.branelor.api.provider.socket.models.Message
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import com.facebook.stetho.inspector.network.NetworkEventReporter
import com.facebook.stetho.inspector.network.NetworkEventReporterImpl
import com.facebook.stetho.inspector.network.SimpleBinaryInspectorWebSocketFrame
import com.facebook.stetho.inspector.network.SimpleTextInspectorWebSocketFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import timber.log.Timber
class SocketConnection(
    private val scope: CoroutineScope,
    private val commands: List<String>,
    private val socketOkHttpClient: OkHttpClient,
    private val url: String
) : WebSocketListener() {

    private val reporter: NetworkEventReporter = NetworkEventReporterImpl.get()
    /**
     * One id per connection, shared by every inspector event, including those from replacement
     * sockets.
     */
    private val requestId: String = reporter.nextRequestId()

    /**
     * Holds up to 10 updates; senders suspend when it is full, so a slow reader stalls dispatch.
     */
    val updates = Channel<SocketUpdate>(10)
    /**
     * Starts as CONNECTING; the watchdog keeps running only while this is OPEN.
     */
    val stateFlow = MutableStateFlow(State.CONNECTING)
    val messageFlow = MutableStateFlow<Message?>(null)

    /**
     * At most one watchdog is tracked: a new RECONNECT cancels the previous one.
     */
    private var reconnectJob: Job? = null

    /**
     * Declared after the fields above so they are set before any callback uses them.
     */
    private var webSocket = socketOkHttpClient.newWebSocket(
        request = buildRequest(),
        listener = this
    )

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        reporter.webSocketClosed(requestId)
        // Only this path pushes an abort update and clears the message flow, and it skips both
        // once updates are closed for receiving.
        scope.launch {
            // Nested launch, so the CLOSED emit does not hold up the cleanup below.
            scope.launch { stateFlow.emit(State.CLOSED) }
            reconnectJob?.cancel()
            if (updates.isClosedForReceive) {
                return@launch
            }
            updates.send(SocketUpdate(exception = SocketAbortedException()))
            messageFlow.emit(null)
            webSocket.close(1000, null)
        }
    }

    /**
     * Leaves updates alone; the watchdog loop exits at its next check because the state is no
     * longer OPEN.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        reporter.webSocketClosed(requestId)
        scope.launch { stateFlow.emit(State.CLOSING) }
    }

    /**
     * The state flow is left unchanged; only an exception update is queued.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        reporter.webSocketFrameError(requestId, t.message)
        scope.launch {
            updates.send(SocketUpdate(exception = t))
        }
    }

    /**
     * Binary frames are reported as bytes but dispatched as UTF-8 text, like text frames.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        reporter.webSocketFrameReceived(
            SimpleBinaryInspectorWebSocketFrame(requestId, bytes.toByteArray())
        )
        scope.launch { dispatchMessage(webSocket, bytes.utf8()) }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        reporter.webSocketFrameReceived(SimpleTextInspectorWebSocketFrame(requestId, text))
        scope.launch { dispatchMessage(webSocket, text) }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        scope.launch { stateFlow.emit(State.OPEN) }
        reporter.webSocketCreated(requestId, webSocket.request().url.toString())
    }

    /**
     * Logs and parses the text, then routes by type; a null parse result and unlisted types are
     * dropped.
     */
    private suspend fun dispatchMessage(webSocket: WebSocket, text: String) {
        Timber.d(text)

        val message = MessageParser.parse(text)

        when (message?.type) {
            // Updates arriving after the channel is closed for sending are dropped rather than
            // sent.
            MessageType.SOCKET_UPDATE -> if (!updates.isClosedForSend) updates.send(
                SocketUpdate(
                    message = message
                )
            )

            MessageType.MESSAGE -> messageFlow.emit(message)

            // Every 3 seconds while OPEN, compares the latest message body with the previous one;
            // for bodies A, B, B the third check reconnects. A null message is skipped without
            // touching prev.
            MessageType.RECONNECT -> {
                reconnectJob?.cancel()
                reconnectJob = scope.launch {
                var prev: Message? = null
                while (stateFlow.value == State.OPEN) {
                    val current = messageFlow.value
                    if (current != null) {
                        // A body unchanged since the last check counts as a stalled connection
                        if (prev?.body == current.body) {
                            updates.send(SocketUpdate(exception = SocketAbortedException()))
                            this@SocketConnection.webSocket.close(1000, "Connection closed")
                            // The replacement uses this same listener and a rebuilt request, so
                            // its events feed the same flows and channel.
                            this@SocketConnection.webSocket = socketOkHttpClient.newWebSocket(
                                request = buildRequest(),
                                listener = this@SocketConnection
                            )
                        } else {
                            prev = current
                        }
                    }
                    delay(3000)
                }
            }
            }

            // Sends each configured command in list order on the socket the OPEN arrived on,
            // reporting it to the inspector first.
            MessageType.OPEN -> commands.forEach {
                reporter.webSocketFrameSent(
                    SimpleTextInspectorWebSocketFrame(requestId, it)
                )
                webSocket.send(it)
            }

            else -> Unit
        }
    }

    /**
     * Replaces every "http" substring with "ws", so https becomes wss, and appends "query" unless
     * the URL ends in graphql; a URL ending "/v1/" becomes one ending "/v1/query".
     */
    private fun buildRequest(): Request = Request.Builder()
        .url(url.replace("http", "ws").let { if (it.endsWith("graphql")) it else "${it}query" })
        .build()
}
