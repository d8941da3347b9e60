/*
 * Navigation directions from the behavior screen to a message thread, carrying the thread under
 * the single "thread" argument. The bundle is rebuilt on every read of arguments.
 */
package behavior

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.R
import java.io.Serializable

class MessagesThreadNavAction(
    val thread: ThreadUI
) : NavDirections {
    override val actionId = R.id.action_behaviorFragment_to_messagesThreadFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on ThreadUI's declared class, so every instance takes the same branch.
            // Parcelable wins when both interfaces apply, and a class implementing neither throws
            // on read.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", this.thread as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putSerializable("thread", this.thread as Serializable)
            } else {
                throw UnsupportedOperationException(ThreadUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Equality and hashCode depend only on thread, so two actions to the same thread compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as MessagesThreadNavAction
        if (thread != other.thread) return false
        return true
    }

    override fun hashCode(): Int {
        return thread.hashCode()
    }

    override fun toString(): String {
        return "ActionBehaviorFragmentToMessagesThreadFragment(thread=$thread)"
    }
}
