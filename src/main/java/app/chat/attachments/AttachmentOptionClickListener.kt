/*
 * Maps a row index in the attachment options bottom sheet to a numeric option code for the dialog.
 * Index 0 gives 7, 1 gives 3, 3 gives 4, 4 gives 2, and any other index gives 1.
 */
package app.chat.attachments

import android.view.View
import com.branelor.chat.ui.attachments.AttachmentOptionsBottomSheetDialog

class AttachmentOptionClickListener(val dialog: AttachmentOptionsBottomSheetDialog, val index: Int) : View.OnClickListener {
    // Reports the chosen option code to the dialog's callback and dismisses the sheet
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Index 0 is the only case that reports the code before dismissing; every other
                // branch dismisses first.
                dialog.onAttachmentOptionSelected(7)
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                dialog.onAttachmentOptionSelected(3)
            }
            2 -> {
                dialog.dismiss()
                // Index 2 reports 6 when the message's flag details are resolved and 5 otherwise,
                // so the same row maps to two codes.
                if (dialog.message.flagDetails.isResolved()) {
                    dialog.onAttachmentOptionSelected(6)
                } else {
                    dialog.onAttachmentOptionSelected(5)
                }
            }
            3 -> {
                dialog.dismiss()
                dialog.onAttachmentOptionSelected(4)
            }
            4 -> {
                dialog.dismiss()
                dialog.onAttachmentOptionSelected(2)
            }
            else -> {
                dialog.dismiss()
                dialog.onAttachmentOptionSelected(1)
            }
        }
    }
}
