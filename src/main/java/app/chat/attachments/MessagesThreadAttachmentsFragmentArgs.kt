package app.chat.attachments

import android.os.Bundle
import app.navigation.FragmentArgs
import app.util.HashCombiner

data class MessagesThreadAttachmentsFragmentArgs constructor(
    val threadId: String
) : FragmentArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadAttachmentsFragmentArgs {
            val threadId = if (!HashCombiner.hasArgument(
                    bundle,
                    "bundle",
                    MessagesThreadAttachmentsFragmentArgs::class.java,
                    "threadId"
                )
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
