/*
 * A chat action state that carries a whole message in UI form.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

class MessageAction(val message: MessageUI) : ChatActionState()
