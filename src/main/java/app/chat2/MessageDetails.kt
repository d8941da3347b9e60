/*
 * Wraps one MessageUI as a MessageDetailEvent, with value-based equality.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

data class MessageDetails(val message: MessageUI) : MessageDetailEvent()
