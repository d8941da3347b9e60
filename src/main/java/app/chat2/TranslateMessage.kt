/*
 * A MessageDetailEvent that carries only a message id and is compared by value.
 */
package app.chat2


internal data class TranslateMessage(val id: String) : MessageDetailEvent()
