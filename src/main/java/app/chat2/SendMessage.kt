/*
 * A message detail event that holds the message text as a plain string.
 */
package app.chat2


data class SendMessage(val message: String) : MessageDetailEvent()
