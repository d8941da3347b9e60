/*
 * Click handler for the failed-message bottom sheet: action 0 runs the dialog's resend callback,
 * any other value runs its delete callback, and either way the dialog is then dismissed.
 */
package app.chat2

import android.view.View
import com.branelor.chat.ui.MessageFailedBottomSheetDialog

class MessageFailedClickListener(
    private val dialog: MessageFailedBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val type = action

        when (type) {

            0 -> {

                dialog.onResendMessageSelected.invoke()

                dialog.dismiss()
            }
            else -> {

                dialog.onDeleteMessageSelected.invoke()

                dialog.dismiss()
            }
        }
    }
}
