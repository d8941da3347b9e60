/*
 * Click handler for the report screen. Variant 0 submits a report with the request's message id
 * and reason type plus the text typed into the reason input; any other variant navigates up.
 */
package app.chat2

import android.view.View
import com.branelor.chat.ui.ReportMessageFragment

class ReportMessageClickListener(
    private val fragment: ReportMessageFragment,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (variant == 0) {

            val viewModel = fragment.viewModel
            val reportRequest = fragment.reportRequest
            val messageId = reportRequest.messageId
            val reason = fragment.binding.reasonInput.text.toString()
            val reasonType = reportRequest.reasonType

            viewModel.reportMessage(messageId, reason, reasonType)
        } else {

            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
        }
    }

}
