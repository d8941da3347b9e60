/*
 * Chat action state carrying the message for which a report was requested.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

internal class MessageReportRequested(
    val message: MessageUI
) : ChatActionState()
