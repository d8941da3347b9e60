/*
 * Keeps a WebSocket to url open, reports its lifecycle through connectionState, and routes parsed
 * frames. Updates go to a buffered channel, chat messages go to a state flow, and commands or
 * reconnection go back to the socket. Connecting starts when the object is built, with this
 * instance as the listener. OkHttp callbacks cannot suspend, so each one launches into scope to
 * emit or handle. A CLOSING frame schedules a reconnect that replaces webSocket: at once for urls
 * containing "query", after 30 seconds otherwise.
 */
package app.message

import com.branelor.api.provider.socket.models.Message
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messaging.MessageParser
import messaging.MessageType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import util.isCommandIndex
import util.isQueryIndex

class SocketClient(
    internal val scope: CoroutineScope,
    private val commands: List<String>,
    internal val socketOkHttpClient: OkHttpClient,
    internal val url: String
) : WebSocketListener() {
    internal var job: Job? = null
    /**
     * Buffers up to 10 updates; send suspends the handling coroutine while the buffer is full.
     */
    val updates: Channel<SocketUpdate> = Channel(10)
    internal val connectionState: MutableStateFlow<State> = MutableStateFlow(State.CONNECTING)
    internal val messages: MutableStateFlow<Message?> = MutableStateFlow(null)
    /**
     * Replaced on each reconnect scheduled in handleMessage.
     */
    internal var webSocket: WebSocket = socketOkHttpClient.newWebSocket(Request.Builder().url(url).build(), this)

    override fun onOpen(webSocket: WebSocket, response: Response) {
        scope.launch {
            connectionState.emit(State.OPEN)
        }
        super.onOpen(webSocket, response)
        // For query urls the first command is sent on open, so commands must be non-empty, because
        // first() throws on an empty list.
        if (url.contains("query")) {
            webSocket.send(commands.first())
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        scope.launch {
            handleMessage(webSocket, text)
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Binary frames are decoded as UTF-8 and then handled like text frames.
        scope.launch {
            handleMessage(webSocket, bytes.utf8())
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        scope.launch {
            connectionState.emit(State.CLOSING)
        }
        super.onClosing(webSocket, code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        scope.launch {
            connectionState.emit(State.CLOSED)
        }
    }

    /**
     * A failure is reported as CLOSED, the same as a normal close, and no reconnect starts from
     * here.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        scope.launch {
            connectionState.emit(State.CLOSED)
        }
    }

    // Dispatches an incoming socket message according to its type.
    internal suspend fun handleMessage(webSocket: WebSocket, text: String) {
        val message = MessageParser.parse(text)
        when (message?.type) {
            MessageType.SOCKET_UPDATE -> {
                // Updates are dropped instead of sent once the channel is closed for sending.
                updates.takeIf { !it.isClosedForSend }?.send(SocketUpdate(message))
            }
            MessageType.OPEN -> {
                // Non-query urls send commands whose index passes isCommandIndex, or failing that
                // isQueryIndex; query urls send only those passing isQueryIndex.
                commands.mapIndexed { index, command ->
                    if (!url.contains("query") && index.isCommandIndex())
                        webSocket.send(command)
                    else if (index.isQueryIndex())
                        webSocket.send(command)
                    else
                        Unit
                }
            }
            MessageType.CLOSING -> {
                // Cancelling the previous job keeps at most one reconnect pending.
                job?.cancel()
                job = scope.launch {
                    if (url.contains("query")) {
                        delay(0)
                    } else {
                        delay(30000)
                    }

                    // The new socket reuses this listener, so its events feed the same state flow
                    // and channel.
                    this@SocketClient.webSocket =
                        socketOkHttpClient.newWebSocket(Request.Builder().url(url).build(), this@SocketClient)
                }

            }
            MessageType.MESSAGE -> {
                // Being a StateFlow, messages does not re-deliver a message equal to the current
                // one.
                messages.emit(message)
            }
            else -> {
            }
        }
    }
}
