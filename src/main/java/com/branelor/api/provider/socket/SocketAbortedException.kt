/*
 * Exception subclass with no message or cause; only its type carries meaning.
 */
package com.branelor.api.provider.socket

class SocketAbortedException : Exception()
