/*
 * Shows a read-only preview of the assignment passed in navigation arguments: the title in the
 * toolbar, a due line, the instructions and an attachment list, each hidden when its data is blank
 * or empty. Tapping the instructions or the attachment list toggles the list's expanded state and
 * refreshes the instructions view. The action button asks the hosting activity to open the
 * assignments list, and the toolbar's navigation icon acts as back.
 */
package com.branelor.submit.assignment

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.ruralvista.R
import app.core.isNotBlank
import dagger.hilt.android.AndroidEntryPoint
import app.submission.binding.ExpandableAttachmentsBinding
import app.submit.assignment.PreviewGoogleClassroomFragmentArgs
import ui.BaseBindingFragment
import app.ui.NavigationViewModel

@AndroidEntryPoint
class PreviewGoogleClassroomFragment :
    Hilt_PreviewGoogleClassroomFragment<ExpandableAttachmentsBinding>() {

    val viewModel by viewModels<SubmitAssignmentViewModel>()

    val args: PreviewGoogleClassroomFragmentArgs by navArgs()

    override val layoutId: Int
        get() = R.layout.preview_google_classroom_fragment

    override val navigationViewModel: NavigationViewModel
        get() = viewModel

    override fun onFragmentCreated() {
        with(binding) {
            toolbar.title = args.assignment.title

            val dueDateTextFormatted = resources.getString(
                R.string.due_date_time,
                args.assignment.dueDate,
                args.assignment.dueTime
            )
            tvDueDate.text = dueDateTextFormatted
            // The due line shows only when both date and time are non-blank, so a half-filled due
            // date never shows a partial string.
            tvDueDate.isVisible = args.assignment.dueDate.isNotBlank() && args.assignment.dueTime.isNotBlank()
            tvInstructionsTitle.isVisible = args.assignment.instructions.isNotEmpty()
            tvInstructions.isVisible = args.assignment.instructions.isNotEmpty()

            tvAttachmentTitle.isVisible = args.assignment.attachments.isNotEmpty()

            attachmentsList.isVisible = args.assignment.attachments.isNotEmpty()
            attachmentsList.bindAttachments(args.assignment.attachments)
            // SPANNABLE lets the text view hold spans added to the instructions later.
            binding.tvInstructions.setText(args.assignment.instructions, TextView.BufferType.SPANNABLE)

            // If the host activity is not a BaseVisibleRouterActivity, the as? cast yields null
            // and the tap does nothing.
            binding.actionButton.setOnClickListener {
                (requireActivity() as? BaseVisibleRouterActivity)?.location(PageDetails(Page.ASSIGNMENTS_LIST))
            }

            binding.tvInstructions.setOnClickListener { refreshAttachments() }

            binding.attachmentsList.setOnClickListener { refreshAttachments() }

            binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Toggles the list's expansion and refreshes the instructions. It then reapplies the list's
     * visibility from the assignment's attachments, so an assignment without attachments keeps the
     * list hidden.
     */
    fun refreshAttachments() {
        ExpandableAttachmentList.toggleExpanded(binding.attachmentsList)
        binding.tvInstructions.refresh()
        binding.attachmentsList.isVisible = args.assignment.attachments.isNotEmpty()
    }
}
