/*
 * Runnable that hides parts of an image attachment row: action 0 makes the primary and
 * sent-options buttons invisible, and any other value removes the timestamp.
 */
package app.chat.attachments

import android.view.View

class AttachmentHideRunnable constructor(
    private val holder: ImageAttachmentViewHolder,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                holder.binding.primaryButton.visibility = View.INVISIBLE
                holder.binding.bOptionsSent.visibility = View.INVISIBLE
            }
            else -> {
                holder.binding.timestamp.visibility = View.GONE
            }
        }
    }
}
