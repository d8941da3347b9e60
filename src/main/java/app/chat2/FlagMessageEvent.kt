/*
 * Event carrying one MessageUI; toString prints it under the name FlagMessage.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

data class FlagMessageEvent(
    val message: MessageUI
) : MessageDetailEvent() {
    override fun toString(): String = "FlagMessage(message=$message)"
}
