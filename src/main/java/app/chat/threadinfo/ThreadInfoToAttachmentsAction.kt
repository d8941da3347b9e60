/*
 * Navigation action from thread info to the thread attachments screen, carrying the thread id as
 * its only argument.
 */
package app.chat.threadinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

class ThreadInfoToAttachmentsAction(
    val threadId: String
) : NavDirections {
    override val actionId: Int = R.id.action_threadInfoFragment_to_messagesThreadAttachmentsFragment
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read of arguments, keyed "threadId".
            val result = Bundle()
            result.putString("threadId", this.threadId)
            return result
        }

    /**
     * Equality and hash use threadId only, since actionId is the same for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ThreadInfoToAttachmentsAction

        if (threadId != other.threadId) return false

        return true
    }

    override fun hashCode(): Int {
        return threadId.hashCode()
    }

    override fun toString(): String {
        return "ActionThreadInfoFragmentToMessagesThreadAttachmentsFragment(threadId=$threadId)"
    }
}
