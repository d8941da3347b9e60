/*
 * A message detail event that carries one MessageUI and, as a data class, compares by value.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

data class RemoveMessageFlag(val message: MessageUI) : MessageDetailEvent()
