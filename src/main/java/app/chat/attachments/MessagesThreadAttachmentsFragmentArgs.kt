/*
 * Navigation arguments for the thread attachments screen, holding the non-null threadId read from
 * a Bundle.
 */
package app.chat.attachments

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesThreadAttachmentsFragmentArgs constructor(
    val threadId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadAttachmentsFragmentArgs {
            // The bundle's class loader is set to this class's loader before the key is checked. A
            // missing key and a key mapped to null each throw their own IllegalArgumentException,
            // so threadId is never null.
            val threadId = if (!bundle.apply { classLoader = MessagesThreadAttachmentsFragmentArgs::class.java.classLoader }.containsKey("threadId")
            ) {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            } else {
                bundle.getString("threadId")
                ?: throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
            }
            return MessagesThreadAttachmentsFragmentArgs(threadId)
        }
    }

}
