/*
 * Carries the tapped failed message as a MessageDetailEvent.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

data class OpenFailedMessageOptions(
    val message: MessageUI
) : MessageDetailEvent()
