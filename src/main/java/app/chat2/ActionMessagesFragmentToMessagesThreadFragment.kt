/*
 * Navigation directions from the messages list to one thread, carrying the chosen ThreadUI under
 * the "thread" key for the action id from R.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.R
import java.io.Serializable

data class ActionMessagesFragmentToMessagesThreadFragment(
    val thread: ThreadUI
) : NavDirections {
    override val actionId: Int = R.id.action_messagesFragment_to_messagesThreadFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared ThreadUI class rather than the instance, so if the
            // class fits neither branch, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", this.thread as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putSerializable("thread", this.thread as Serializable)
            } else {
                throw UnsupportedOperationException(ThreadUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
