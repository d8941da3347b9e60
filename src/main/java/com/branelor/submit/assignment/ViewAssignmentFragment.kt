/*
 * Shows one assignment with its attachments and a message composer, bound to a
 * SubmitAssignmentViewModel scoped to this fragment. bindData starts the load using the navigation
 * argument's id and hands the view model to the layout. setupViews wires clicks and observers:
 * attachments feed the adapter, each assignment value reruns checkForChanges, and errors appear as
 * toasts. Back press first discards files that were uploaded but not turned in, then passes the
 * press on to normal handling.
 */
package com.branelor.submit.assignment

import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.submit.assignment.AttachmentAdapter
import app.submit.assignment.ViewAssignmentClickListener
import app.submit.assignment.ViewAssignmentFragmentArgs
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.ruralvista.R
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import databinding.ViewAssignmentFragmentBinding
import app.ui.NavigationViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ViewAssignmentFragmentBindingImpl
import app.ui.handleAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class ViewAssignmentFragment : Hilt_ViewAssignmentFragment<ViewAssignmentFragmentBinding>() {
    lateinit var adapter: AttachmentAdapter
    private val viewModel by viewModels<SubmitAssignmentViewModel>()
    private val requestManager by lazy { Glide.with(this) }
    private val args by navArgs<ViewAssignmentFragmentArgs>()

    override fun layoutId() = R.layout.view_assignment_fragment
    override fun navigationViewModel(): NavigationViewModel = viewModel
    override fun setupViews() {
        binding.container.announceForAccessibility(getString(R.string.title_view_assignment_fragment))

        // Tapping the sheet only closes it and collapses the attachment list; it does not leave
        // the screen.
        binding.messagesSheet.setOnClickListener { onBackClicked() }
        binding.attachmentsList.setOnClickListener { binding.messagesSheet.close() }
        binding.tvSubmissionHistoryLabel.setOnClickListener(ViewAssignmentClickListener(this, 0))
        // Rebuilds the options menu on every emission, false included.
        viewModel.attachmentsChanged.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        viewModel.assignment.observe(viewLifecycleOwner) { binding.invalidateAll() }
        binding.messageComposer.setOnSendMessageClickListener { viewModel.sendMessage(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        // Collection pauses while the view is below STARTED and resumes afterwards.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.assignmentEvents.collect { binding.messagesSheet.close() }
        }
        // The attachment list is hidden while loading is true.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.attachmentsRecycler.isVisible = !it }

        adapter = AttachmentAdapter(viewModel)
        binding.attachmentsRecycler.adapter = adapter

        viewModel.attachments.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A StateFlow emits its current value at once, so the check runs on start and after
            // every load.
            viewModel.assignmentUI.collect { viewModel.checkForChanges() }
        }
        viewModel.messageSent.observe(viewLifecycleOwner) { binding.messageComposer.clearFocus() }
        viewModel.selectedTabIndex.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.readOnly.observe(viewLifecycleOwner) { binding.messageComposer.isVisible = !it }
        // events is read as a channel, so each event goes to one collector only.
        viewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }

        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.discardUnsubmittedAttachments()
            // Disabled before forwarding the press; otherwise the dispatcher would call this
            // callback again and never leave the screen.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewAssignmentFragmentBinding =
        ViewAssignmentFragmentBindingImpl(inflater.inflate(R.layout.view_assignment_fragment, container, false))

    /**
     * Starts the load before binding; the layout's LiveData fills in once loading finishes.
     */
    override fun bindData() {
        viewModel.selectAssignment(args.assignmentId)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
    }

    /** Opens the history of the assignment's submission. */
    fun openSubmissionHistory() = viewModel.openSubmission(viewModel.assignmentUI.value.submission)

    /** Opens the submit screen for the assignment (its turn-in action). */
    fun openSubmitScreen() = viewModel.openSubmitScreen()

    /**
     * Collapses the attachment list before closing the sheet.
     */
    fun onBackClicked() {
        ExpandableAttachmentList.collapse(binding.attachmentsList)
        binding.messagesSheet.close()
    }
}
