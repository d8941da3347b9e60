package app.chat.threadinfo

import com.branelor.chat.ui.models.RecipientUI

/** The thread as its info screen shows it: title, the students it is about, the other members, auto-translate. */
data class ThreadInfoUI(
    val title: String,
    val subtitle: String,
    val recipients: List<RecipientUI>,
    val isTranslationEnabled: Boolean
)

/** The loaded thread, null until the thread has loaded. */
@Suppress("UNCHECKED_CAST")
val ThreadInfoState.thread: ThreadInfoUI?
    get() = threadUI?.let { ThreadInfoUI(it.title, it.wards, participants.orEmpty() as List<RecipientUI>, it.translateMessages) }
