/*
 * Navigation action from the message thread screen to its thread info screen, carrying the thread
 * id as its only Bundle argument.
 */
package app.chat2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

data class ActionMessageThreadToThreadInfo(
    val threadId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_message_thread_fragment_to_messagesThreadInfoFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The destination must read the key "threadId"; the value is never null, since the
            // property is non-null.
            result.putString("threadId", this.threadId)
            return result
        }

    override fun toString(): String {
        return "ActionMessageThreadFragmentToMessagesThreadInfoFragment(threadId=" + this.threadId + ")"
    }
}
