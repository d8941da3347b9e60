/*
 * Handles taps on a message, choosing the action from an index that is fixed when the listener is
 * built.
 */
package ui.members

import android.view.View
import adapters.MessagesThreadAdapter as MessageAdapter
import app.chat2.ActionThreadToSubmitAssignment
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.MessageUI

class MessageClickListener(
    private val owner: MessageAdapter,
    private val message: MessageUI,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Index 0 opens the message through the adapter, and so does any index other than 1 or 2.
        // Index 2 marks the message selected in the view model.
        when (index) {
                0 -> {
                    owner.onMessageClicked(message)
                }
                // Index 1 requires the message's association to be an AssignmentUI; its id goes to
                // the submit-assignment navigation action.
                1 -> {
                    owner.viewModel.navigate(
                        ActionThreadToSubmitAssignment(
                            ((message.associationUI as AssociationUI.AssignmentUI).id)
                        )
                    )
                }
                2 -> {
                    owner.viewModel.selectMessage(message)
                }
                else -> owner.onMessageClicked(message)
        }
    }
}
