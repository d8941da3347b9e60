/*
 * Mode 0 sets the audio holder's timestamp to GONE; any other mode makes its options button
 * INVISIBLE, which keeps its layout space.
 */
package app.chat.attachments

import android.view.View

class ViewVisibilityRunnable(val holder: AttachmentViewHolder, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> holder.binding.timestamp.visibility = View.GONE
            else -> holder.binding.optionsButton.visibility = View.INVISIBLE
        }
    }
}
