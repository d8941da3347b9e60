/*
 * Lists the socket connection states, with FAILED kept separate from a normal CLOSED.
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep

@Keep
enum class State {
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED,
    FAILED
}
