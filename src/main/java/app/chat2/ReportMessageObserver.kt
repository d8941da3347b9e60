/*
 * One observer class serves three streams on the report screen, chosen by kind. Kind 0 takes a
 * Boolean submitting flag and swaps the submit button label. Kind 1 takes a ReportResult and
 * navigates on success or shows a snackbar on error. Any other kind takes a Boolean that enables
 * the button. Values are cast without checks, so feeding one kind another kind's value throws
 * ClassCastException.
 */
package app.chat2

import app.databinding2.ReportMessageBaseBinding
import app.ui.showSnackbarMessage
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.ruralvista.R

class ReportMessageObserver(
    private val fragment: ReportMessageFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val b = p1 as Boolean
                if (b) {
                    val button = (fragment.binding as ReportMessageBaseBinding).mSubmitButton
                    val text = fragment.getString(R.string.submitting_report)
                    button.text = text
                } else {
                    val button = (fragment.binding as ReportMessageBaseBinding).mSubmitButton
                    val text = fragment.getString(R.string.submit_report)
                    button.text = text
                }
            }
            1 -> {
                val result = p1 as ReportResult
                // On success it navigates with this screen's thread argument, true, and three
                // nulls, then returns.
                if (result is ReportSuccess) {
                    val thread = fragment.argsLazy.value.thread
                    val directions = ActionReportMessageToMessagesThread(thread, true, null, null, null)
                    fragment.messagesViewModel.navigate(directions)
                    return
                }
                // Only results equal to ErrorState.instance show the error snackbar; any other
                // non-success result is ignored.
                if (result != ErrorState.instance) {
                    return
                }
                val root = (fragment.binding as ReportMessageBaseBinding).root
                val message = fragment.getString(R.string.flag_message_error)
                root.showSnackbarMessage(message, true)
            }
            else -> {
                val button = (fragment.binding as ReportMessageBaseBinding).mSubmitButton
                val enabled = p1 as Boolean
                button.isEnabled = enabled
            }
        }
    }
}
