package app.home.feed

import android.view.View
import app.chat2.RemoveMessageFlag
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog

/** Clicks the chat sheets hand on; [kind] 10 is the remove-flag sheet's button: it withdraws the user's report of the sheet's message. */
class AudioRecordListener(
    private val kind: Int,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            10 -> {
                val dialog = owner as RemoveMessageFlagBottomSheetDialog
                dialog.message?.let { dialog.viewModel.removeMessageFlag(it) }
            }
        }
    }
}
