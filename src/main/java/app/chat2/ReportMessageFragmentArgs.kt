/*
 * Holds the arguments for the report-message screen: a required message item and an optional
 * thread. fromBundle enforces the item. A missing key or a stored null throws
 * IllegalArgumentException. A MessageUI that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. The thread follows the same optional rules as in
 * MessagesThreadFragmentArgs.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import java.io.Serializable

class ReportMessageFragmentArgs(val item: MessageUI, val thread: ThreadUI?) : androidx.navigation.NavArgs {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ReportMessageFragmentArgs) {
            return false
        }
        val that = obj
        // Items are compared first; the thread is checked only when the items are equal.
        if (if (this.item != null) this.item != that.item else that.item != null) {
            return false
        }
        return if (this.thread != null) this.thread == that.thread else that.thread == null
    }

    override fun hashCode(): Int {
        // The hash is 31 times the item hash plus the thread hash, with null as 0. The Long
        // round-trip leaves the value unchanged. For example, an item hash of 5 and a null thread
        // give 155.
        return (((if (this.item != null) this.item.hashCode() else 0) * 31) + if (this.thread != null) this.thread.hashCode() else 0).toLong().toInt()
    }

    override fun toString(): String {
        return StringBuilder()
            .append("ReportMessageFragmentArgs(item=")
            .append(this.item)
            .append(", thread=")
            .append(this.thread)
            .append(")")
            .toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportMessageFragmentArgs {
            val thread: ThreadUI?
            if (bundle.apply { classLoader = ReportMessageFragmentArgs::class.java.classLoader }.containsKey("item") == false) {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java) == false && Serializable::class.java.isAssignableFrom(MessageUI::class.java) == false) {
                throw UnsupportedOperationException(MessageUI::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A present key holding null passes the key check, so the value is checked again
                // here.
                val item: MessageUI? = bundle.get("item") as MessageUI?
                if (item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
                // An absent "thread" key and a stored null both give a null thread.
                if (bundle.containsKey("thread") == false) {
                    thread = null
                } else if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) == false && Serializable::class.java.isAssignableFrom(ThreadUI::class.java) == false) {
                    throw UnsupportedOperationException(ThreadUI::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    thread = bundle.get("thread") as ThreadUI?
                }
                return ReportMessageFragmentArgs(item, thread)
            }
        }
    }
}
