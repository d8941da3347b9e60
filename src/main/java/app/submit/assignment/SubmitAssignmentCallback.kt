/*
 * Routes each value delivered by an observed source to the submit screen's UI or view model, with
 * the integer caseId, fixed at construction, choosing the handler. Cases 0 and 1 append an
 * attachment or link item to the view model's attachments, case 2 sets the submit button label,
 * case 3 reacts to background work state, case 4 shows an error banner, and case 8 binds the
 * assignment data. Cases 5 and 9 go through handleIntegerEvent, and cases 6, 7 and 10 go through
 * handleBooleanEvent, both of which switch on caseId again. Any other caseId treats the value as
 * the adapter's attachment list.
 */
package app.submit.assignment

import assignment.SubmissionAction
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.work.WorkInfo
import app.attachments.mapper.AttachmentItemMapper
import app.attachments.AttachmentItem
import app.core.Event
import app.links.Link
import app.navigation.AttachmentViewerNavigator
import app.submission.binding.SubmitAssignmentBinding
import app.ui.AppUtils
import app.ui.hideKeyboard
import app.ui.showAcceptDeclineDialog
import app.ui.showSnackbarResource
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.SubmitAssignmentFragment
import kotlinx.coroutines.launch

// One instance per observed source; caseId selects the handler.
class SubmitAssignmentCallback(val fragment: SubmitAssignmentFragment, val caseId: Int) : (Any?) -> Unit {
    /**
     * The value's runtime type must match what the caseId expects, because each branch casts it
     * and a mismatched type throws ClassCastException.
     */
    override fun invoke(any: Any?) {
        when (caseId) {
            0 -> {
                val attachment = any as Attachment?
                if (attachment != null) {
                    val model = fragment.viewModel
                    val item = AttachmentItemMapper.fromAttachment(attachment)
                    // Copies the current list and assigns the copy back, so the holder receives a
                    // new list value with the item appended at the end.
                    val list = model.attachments.value.toMutableList()
                    list.add(item)
                    model.attachments.value = list
                }
            }
            1 -> {
                val link = any as Link?
                if (link != null) {
                    val model = fragment.viewModel
                    val url = link.url
                    // The link's URL fills all three string fields of the item, and the type tag
                    // is "LINK".
                    val item = AttachmentItem(url, url, url, "LINK")
                    val list = model.attachments.value.toMutableList()
                    list.add(item)
                    model.attachments.value = list
                }
            }
            2 -> {
                val action = any as SubmissionAction?
                when (action) {
                    SubmissionAction.SUBMIT ->
                        fragment.binding.submitButton.text = fragment.getString(R.string.submit)
                    SubmissionAction.RESUBMIT ->
                        fragment.binding.submitButton.text = fragment.getString(R.string.resubmit)
                    SubmissionAction.MARK_AS_DONE ->
                        fragment.binding.submitButton.text = fragment.getString(R.string.mark_as_done)
                    else ->
                        fragment.binding.submitButton.text = fragment.getString(R.string.submit)
                }
            }
            3 -> {
                // This branch casts to a non-null WorkInfo, so its source must never deliver null.
                val workInfo = any as WorkInfo
                // Other states, such as enqueued or running, fall through both checks and change
                // nothing.
                if (workInfo.state == WorkInfo.State.FAILED) {
                    fragment.viewModel.onMessageWorkFailed()
                }
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    val model = fragment.viewModel
                    // Launched in viewModelScope, so the refresh runs until the view model is
                    // cleared rather than being bound to the fragment's view.
                    model.viewModelScope.launch { model.refreshMessages() }
                }
            }
            4 -> {
                val event = any as Event<*>?
                if (event != null) {
                    // The banner appears only for a true content value; null content or false
                    // leaves the screen unchanged.
                    val show = event.getContentIfNotHandled() as Boolean?
                    if (show != null && show) {
                        val view = fragment.binding.root
                        val message = fragment.getString(R.string.error_banner_content)
                        AppUtils.showSnackbarDefault(view, message, true, 12)
                        val inputBinding = (fragment.requireBinding() as SubmitAssignmentBinding).messageInput.binding
                        // The send and attach buttons are re-enabled together with the banner.
                        inputBinding.sendButton.isEnabled = true
                        inputBinding.attachButton.isEnabled = true
                    }
                }
            }
            5 -> handleIntegerEvent(any as Int?)
            6 -> handleBooleanEvent(any as Boolean?)
            7 -> handleBooleanEvent(any as Boolean?)
            8 -> {
                val ui = any as AssignmentUI
                val view = fragment.binding.root
                // An empty assignment id hides the whole root view, and any non-empty id shows it.
                view.visibility = if (ui.id.isNotEmpty()) View.VISIBLE else View.GONE
                (fragment.requireBinding() as SubmitAssignmentBinding).messageInput.setTeacherHint(ui.teacher.fullName)
            }
            9 -> handleIntegerEvent(any as Int?)
            10 -> handleBooleanEvent(any as Boolean?)
            else -> {
                // Any caseId outside 0 to 10 ends here, and a null value is passed to submitList
                // unchanged.
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitList(any as List<AttachmentItem>?)
            }
        }
    }

    /**
     * Reached from caseIds 6, 7 and 10. Case 10 has no branch of its own and falls into else.
     */
    fun handleBooleanEvent(any: Boolean?) {
        when (caseId) {
            6 -> {
                // The non-null assertion throws if the source emits null for this case.
                fragment.binding.iconView.visibility = if (any!!) View.VISIBLE else View.GONE
            }
            7 -> {
                // True opens a confirmation dialog whose accept action is
                // SubmitAssignmentDismissAction case 0. False navigates up at once, with no
                // prompt.
                if (any!!) {
                    fragment.requireContext().showAcceptDeclineDialog(R.string.create_exit_title, R.string.create_exit_message, SubmitAssignmentDismissAction(fragment, 0))
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
            else -> {
                // For case 10, any non-null value, true or false, hides the keyboard.
                if (any != null) {
                    fragment.binding.root.hideKeyboard()
                }
            }
        }
    }

    /**
     * Reached from caseId 5, which opens the attachment viewer, and caseId 9, which falls into
     * else.
     */
    fun handleIntegerEvent(any: Int?) {
        when(caseId) {
            5 -> {
                // -1 means no attachment is waiting to be opened
                if (any != -1) {
                    val navController = fragment.binding.root.findNavController()
                    // A null attachment list is replaced by an empty list before it is passed to
                    // the viewer along with the position.
                    val list = fragment.viewModel.attachmentList.value ?: emptyList()
                    AttachmentViewerNavigator.openAttachmentViewer(navController, list, any!!)
                    // Resetting the position to -1 marks the request as consumed, so a later
                    // delivery of the value does not reopen the viewer.
                    fragment.viewModel.attachmentPosition.value = -1
                }
            }
            else -> {
                // For case 9 the integer is used as a string resource id for the snackbar.
                fragment.binding.root.showSnackbarResource(any!!, true)
            }
        }
    }
}
