/*
 * A chat action state that names a message by its id alone.
 */
package app.chat2

class MessageIdAction(val messageId: String) : ChatActionState()
