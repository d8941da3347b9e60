/*
 * Describes navigation to the message details screen, carrying a required message and an optional
 * thread. Reading arguments packs both into a fresh Bundle under the keys "item" and "thread".
 * Equality and hashing compare both values, so two actions with equal message and thread count as
 * the same action.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.R
import java.io.Serializable

class ActionMessageToDetails(val item: MessageUI, val thread: ThreadUI?) : NavDirections {
    override val actionId: Int = R.id.action_message_thread_fragment_to_messageDetailsFragment

    /**
     * A new Bundle is built on every read. The item goes in as Parcelable if MessageUI is
     * Parcelable, otherwise as Serializable. If MessageUI is neither, the getter throws. ThreadUI
     * gets no such check: if it is neither, the "thread" key is left out and no error is raised.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java)) {
            bundle.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
            bundle.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(MessageUI::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
            // A null thread is stored as a null value under "thread", not left out.
            bundle.putParcelable("thread", this.thread as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
            bundle.putSerializable("thread", this.thread as Serializable?)
        }
        return bundle
    }

    override fun equals(obj: Any?): Boolean {
        return if (this === obj) {
            true
        } else if (obj !is ActionMessageToDetails) {
            false
        } else {
            val that = obj
            // A mismatched item returns false right away; only when the items are equal does the
            // thread comparison decide the result.
            if (if (this.item != null) this.item != that.item else that.item != null) {
                false
            } else {
                return if (this.thread != null) this.thread == that.thread else that.thread == null
            }
        }
    }

    override fun hashCode(): Int {
        // The item hash is multiplied by 31 and the thread hash is added, with null counting as 0.
        // For example, an item hash of 2 and a null thread give 62.
        return (((if (this.item != null) this.item.hashCode() else 0) * 31) +
                if (this.thread != null) this.thread.hashCode() else 0)
    }

    override fun toString(): String {
        // The label printed is ActionMessageThreadFragmentToMessageDetailsFragment, not the class
        // name, so search logs for that text.
        return StringBuilder()
            .append("ActionMessageThreadFragmentToMessageDetailsFragment(item=")
            .append(this.item)
            .append(", thread=")
            .append(this.thread)
            .append(")")
            .toString()
    }
}
