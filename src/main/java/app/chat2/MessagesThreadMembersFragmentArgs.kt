/*
 * Reads the members screen's required threadId argument from a navigation Bundle.
 */
package app.chat2

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesThreadMembersFragmentArgs(
    val threadId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadMembersFragmentArgs {
            // The class loader is set before any read. The key must be present and hold a non-null
            // string; otherwise an IllegalArgumentException states which of the two checks failed.
            bundle.setClassLoader(MessagesThreadMembersFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("threadId")) {
                val threadId: String?
                threadId = bundle.getString("threadId")
                if (threadId != null) {
                    return MessagesThreadMembersFragmentArgs(threadId)
                } else {
                    throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
