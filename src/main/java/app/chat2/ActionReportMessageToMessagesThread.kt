/*
 * Navigation action from the report screen back to the message thread screen, passing the thread,
 * whether the report succeeded, and the optional thread, class and ward ids. All values go into a
 * new Bundle built on each read of arguments.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.R
import java.io.Serializable

data class ActionReportMessageToMessagesThread(
    val thread: ThreadUI?,
    val reportSuccess: Boolean,
    val threadId: String?,
    val classId: String?,
    val wardId: String?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_report_message_fragment_to_messagesThreadFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The nullable casts let a null thread pass through as a null entry instead of
            // failing.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", this.thread as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putSerializable("thread", this.thread as Serializable?)
            }
            // The keys mix styles, with "report_success" beside "threadId", so the destination
            // must read exactly these names; null ids are stored as null entries.
            result.putBoolean("report_success", this.reportSuccess)
            result.putString("threadId", this.threadId)
            result.putString("classId", this.classId)
            result.putString("wardId", this.wardId)
            return result
        }

    override fun toString(): String {
        return "ActionReportMessageFragmentToMessagesThreadFragment(thread=" + this.thread + ", reportSuccess=" + this.reportSuccess + ", threadId=" + this.threadId + ", classId=" + this.classId + ", wardId=" + this.wardId + ")"
    }
}
