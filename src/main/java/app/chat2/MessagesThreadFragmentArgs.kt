/*
 * Holds the arguments for the messages thread screen: a thread, a report flag and three optional
 * ids. fromBundle treats every key as optional, falling back to null, or false for the flag.
 * Equality, hashing and toString cover all five fields.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import com.branelor.chat.ui.models.ThreadUI
import java.io.Serializable

class MessagesThreadFragmentArgs(
    val thread: ThreadUI?,
    val reportSuccess: Boolean,
    val threadId: String?,
    val classId: String?,
    val wardId: String?
) : androidx.navigation.NavArgs {
    /** The thread opens back from reporting a message (report_success): the screen tells the user the report was made. */
    val flagged: Boolean get() = reportSuccess


    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is MessagesThreadFragmentArgs) {
            return false
        }
        val that = obj
        // Fields are compared in declaration order, and the first difference returns false.
        if (if (this.thread != null) this.thread != that.thread else that.thread != null) {
            return false
        }
        if (this.reportSuccess != that.reportSuccess) {
            return false
        }
        if (if (this.threadId != null) this.threadId != that.threadId else that.threadId != null) {
            return false
        }
        if (if (this.classId != null) this.classId != that.classId else that.classId != null) {
            return false
        }
        return if (this.wardId != null) this.wardId == that.wardId else that.wardId == null
    }

    override fun hashCode(): Int {
        val hashCode =
            ((((((if (this.thread != null) this.thread.hashCode() else 0) * 31) + if (this.reportSuccess) 1231 else 1237) * 31) +
                    if (this.threadId != null) this.threadId.hashCode() else 0) * 31) +
                if (this.classId != null) this.classId.hashCode() else 0
        // Widening to Long and truncating back gives the same low 32 bits as Int overflow. With
        // all ids and the thread null and the flag false: 1237 → 38347 → 1188757 → 36851467.
        return (hashCode.toLong() * 31 + (if (this.wardId != null) this.wardId.hashCode() else 0)).toInt()
    }

    override fun toString(): String {
        return StringBuilder()
            .append("MessagesThreadFragmentArgs(thread=")
            .append(this.thread)
            .append(", reportSuccess=")
            .append(this.reportSuccess)
            .append(", threadId=")
            .append(this.threadId)
            .append(", classId=")
            .append(this.classId)
            .append(", wardId=")
            .append(this.wardId)
            .append(")")
            .toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadFragmentArgs {
            // The class loader is set before the first key access, so a thread unparcelled from
            // the Bundle is loaded with this class's loader.
            val hasThread: Boolean = bundle.apply { classLoader = MessagesThreadFragmentArgs::class.java.classLoader }.containsKey("thread")
            var threadUI: ThreadUI? = null
            if (!hasThread) {
                threadUI = null
            } else if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) == false && Serializable::class.java.isAssignableFrom(ThreadUI::class.java) == false) {
                throw UnsupportedOperationException(ThreadUI::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key stored with a null value also yields a null thread.
                threadUI = bundle.get("thread") as ThreadUI?
            }
            // The Bundle key is "report_success", not the property name. A missing key means
            // false.
            val reportSuccess: Boolean = if (bundle.containsKey("report_success")) bundle.getBoolean("report_success") else false
            val threadId: String? = if (bundle.containsKey("threadId")) bundle.getString("threadId") else null
            var wardId: String? = null
            val classId: String? = if (bundle.containsKey("classId")) bundle.getString("classId") else null
            if (bundle.containsKey("wardId")) {
                wardId = bundle.getString("wardId")
            }
            return MessagesThreadFragmentArgs(threadUI, reportSuccess, threadId, classId, wardId)
        }
    }
}
