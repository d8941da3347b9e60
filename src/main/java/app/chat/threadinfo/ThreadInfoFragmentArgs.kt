/*
 * Builds the thread info screen's arguments from a Bundle, accepting only a present, non-null
 * threadId string.
 */
package app.chat.threadinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class ThreadInfoFragmentArgs(
    val threadId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreadInfoFragmentArgs {
            // Set before any value is read, so the bundle unparcels with this class's loader.
            bundle.classLoader = ThreadInfoFragmentArgs::class.java.classLoader
            val __threadId: String?
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getString("threadId")
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
                }
            } else throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            return ThreadInfoFragmentArgs(__threadId)
        }
    }
}
