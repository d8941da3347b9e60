package app.chat2

/**
 * An event of the messages thread screen: a user action sent to [com.branelor.chat.ui.MessagesThreadViewModel]
 * or an effect it sends back to the fragment.
 */
abstract class MessageDetailEvent
