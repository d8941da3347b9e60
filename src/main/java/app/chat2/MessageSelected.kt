/*
 * Chat action state carrying a selected message, as emitted by emitMessageSelected.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

internal class MessageSelected(
    val message: MessageUI
) : ChatActionState()
