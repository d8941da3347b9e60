/*
 * Chat action state carrying the message for which an action was requested.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

internal class MessageActionRequested(
    val message: MessageUI
) : ChatActionState()
