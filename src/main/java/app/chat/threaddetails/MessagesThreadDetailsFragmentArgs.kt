/*
 * Rebuilds navigation arguments from a Bundle, where "item" is required and "thread" is optional.
 * Each present key is first checked for a Parcelable or Serializable type, then cast and wrapped
 * in the data class.
 */
package app.chat.threaddetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import java.io.Serializable

data class MessagesThreadDetailsFragmentArgs(
    val item: MessageUI,
    val thread: ThreadUI? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadDetailsFragmentArgs {
            // Sets the class loader before any value is read so the bundle can restore the custom
            // message and thread classes.
            bundle.classLoader = MessagesThreadDetailsFragmentArgs::class.java.getClassLoader()
            if (bundle.containsKey("item")) {
                // Check that the argument type implements Parcelable or Serializable.
                if (!Parcelable::class.java.isAssignableFrom(MessageUI::class.java)
                    && !Serializable::class.java.isAssignableFrom(MessageUI::class.java)
                ) {
                    throw UnsupportedOperationException(MessageUI::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key.
                val parcelable = bundle["item"] as MessageUI?
                    ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                // Thread stays null when its key is absent. A present key holding null also yields
                // null without an error.
                var parcelable2: ThreadUI? = null
                if (bundle.containsKey("thread")) {
                    if (!Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)
                        && !Serializable::class.java.isAssignableFrom(ThreadUI::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            ThreadUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    parcelable2 = bundle["thread"] as ThreadUI?
                }
                return MessagesThreadDetailsFragmentArgs(parcelable, parcelable2)
            }
            // Reached only when the "item" key is absent.
            throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
        }
    }
}
