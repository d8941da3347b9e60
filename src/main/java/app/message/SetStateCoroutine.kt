/*
 * Publishes a new connection state to the client's state flow.
 */
package app.message

import com.branelor.api.provider.socket.models.State

suspend fun setStateCoroutine(listener: SocketClient, state: State) {
    listener.connectionState.emit(state)
}
