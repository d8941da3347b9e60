package mapper

import app.chat.thread.Participant
import app.chat2.ChatMapper
import com.branelor.chat.ui.models.RecipientUI

/** A thread's member as the chat screens list it ([ChatMapper.toRecipientUi]). */
fun Participant.toRecipientUi(): RecipientUI = ChatMapper().toRecipientUi(this)
