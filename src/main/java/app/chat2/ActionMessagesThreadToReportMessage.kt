/*
 * Navigation action from the message thread screen to the report screen that packs the reported
 * message and its optional thread into a Bundle. The argument getter picks Parcelable or
 * Serializable storage by checking each model class at run time.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.R
import java.io.Serializable

data class ActionMessagesThreadToReportMessage(
    val item: MessageUI,
    val thread: ThreadUI?,
) : NavDirections {
    override val actionId: Int = R.id.action_messages_thread_fragment_to_reportMessageFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both is stored as Parcelable; a
            // message type implementing neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java)) {
                result.putParcelable("item", this.item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
                result.putSerializable("item", this.item as Serializable)
            } else {
                throw UnsupportedOperationException(MessageUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A thread type that is neither Parcelable nor Serializable is left out of the Bundle
            // without error; a null thread is stored as null.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", this.thread as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putSerializable("thread", this.thread as Serializable?)
            }
            return result
        }

    override fun toString(): String {
        return "ActionMessagesThreadFragmentToReportMessageFragment(item=" + this.item + ", thread=" + this.thread + ")"
    }
}
