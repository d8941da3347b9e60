package app.chat2

import app.chat.thread.ChatThread
import com.branelor.chat.ui.models.ThreadUI

/** The thread as the chat screens show it ([ChatMapper.toThreadUi]). */
fun ChatThread.toThreadUi(): ThreadUI = ChatMapper().toThreadUi(this)
