package app.chat2

import app.chat.thread.ChatThread
import com.branelor.chat.ui.models.ThreadUI

/** The thread as the chat screens show it ([ChatMapper.toThreadUi]), with its title, wards, type and auto-translate. */
fun ChatThread.toThreadUi(): ThreadUI = ChatMapper().toThreadUi(this)
    .copy(title = title, wards = wards.joinToString(", "), threadType = threadType, translateMessages = translateMessages)
