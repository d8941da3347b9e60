/*
 * A chat action state naming a message by id together with a content string.
 */
package app.chat2

class MessageContentAction(val messageId: String, val content: String) : ChatActionState()
