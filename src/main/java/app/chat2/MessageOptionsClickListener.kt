/*
 * Turns a tapped entry of the message options bottom sheet into a ChatEventState for the dialog's
 * onOptionSelected callback, choosing it by the action code fixed at construction. Every branch
 * dismisses the dialog before invoking the callback.
 */
package app.chat2

import android.view.View
import com.branelor.chat.ui.MessageOptionsBottomSheetDialog

class MessageOptionsClickListener(
    private val dialog: MessageOptionsBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {

            0 -> {

                dialog.dismiss()
                dialog.onOptionSelected.invoke(ChatEventState.failedState)
            }
            1 -> {

                // The state for option 1 depends on the dialog's isTranslated flag: true gives
                // cancelledState, false gives doneState.
                if (dialog.isTranslated) {

                    dialog.dismiss()
                    dialog.onOptionSelected.invoke(ChatEventState.cancelledState)
                }
                else {

                    dialog.dismiss()
                    dialog.onOptionSelected.invoke(ChatEventState.doneState)
                }
            }
            2 -> {

                dialog.dismiss()
                dialog.onOptionSelected.invoke(ChatEventState.idleState)
            }
            3 -> {

                dialog.dismiss()
                // The state for option 3 depends on the message's flag: resolved gives sentState,
                // unresolved gives loadingState.
                if (dialog.message.flagDetails.isResolved) {

                    dialog.onOptionSelected.invoke(ChatEventState.sentState)
                } else {

                    dialog.onOptionSelected.invoke(ChatEventState.loadingState)
                }
            }
            else -> {

                dialog.dismiss()
                // Any action code outside 0 to 3 lands here.
                dialog.onOptionSelected.invoke(ChatEventState.retryState)
            }
        }
    }
}
