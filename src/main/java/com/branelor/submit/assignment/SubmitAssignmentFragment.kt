/*
 * Drives the assignment submission screen. loadSubmission asks the view model to fetch the
 * assignment and submission for the id from the navigation arguments. bindListeners copies the
 * view model's LiveData and flows into data-binding variables and the attachment list. It also
 * sends taps and back presses to the view model, or uses them to fold the attachment panel.
 * One-shot view-model events become a dialog, an attachment download, or navigation through a
 * helper that is created lazily and then reused.
 */
package com.branelor.submit.assignment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.branelor.ruralvista.R

import app.ui.NavigationViewModel

import app.submission.binding.SubmitAssignmentBinding

import submit.SubmitAssignmentAdapter
import app.submit.assignment.SubmitAssignmentFragmentArgs

class SubmitAssignmentFragment :
    Hilt_SubmitAssignmentFragment<SubmitAssignmentBinding>() {

    /**
     * Set only inside bindListeners. The removedAttachment observer reads it, so that observer
     * depends on bindListeners having run first.
     */
    lateinit var adapter: SubmitAssignmentAdapter

    val viewModel: SubmitAssignmentViewModel by viewModels()
    private val navArgs by navArgs<SubmitAssignmentFragmentArgs>()
    /**
     * The helper is built only when it is first used by a navigation, view-submission, turn-in or
     * course event. Every later event reuses the same instance.
     */
    private val lazyHelper = lazy { NavigationViewModelHelper(this, ::SubmitAssignmentNavigationViewModelHelper) }

    override val layoutResId: Int
        get() = R.layout.submit_assignment_fragment

    /**
     * Hands the base class the same view model instance, typed as NavigationViewModel.
     */
    override val viewModelBase: NavigationViewModel
        get() = viewModel

    override fun bindListeners() {
        binding.screenTitle.announceForAccessibility(getString(R.string.title_submit_assignment_screen))
        // Tapping the description or the attachment list has the same effect, so both taps go
        // through collapseAttachments.
        binding.descriptionText.setOnClickListener {
            collapseAttachments()
        }
        binding.attachmentsList.setOnClickListener {
            collapseAttachments()
        }

        // Every observer here is tied to viewLifecycleOwner, so it stops getting updates once the
        // fragment's view is destroyed.
        viewModel.submission.observe(
            viewLifecycleOwner,
            Observer { submission ->
                binding.submission = submission
            },
        )
        viewModel.assignment.observe(
            viewLifecycleOwner,
            Observer { assignment ->
                binding.assignment = assignment
            },
        )

        binding.questionView.setOnSendMessageClickListener {
            viewModel.sendMessage()
        }

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer {
                binding.isLoading = it
            },
        )

        // The coroutine runs in the view lifecycle's scope and is cancelled with it. Collection
        // waits until that lifecycle reaches CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                binding.state = state
            }
        }

        // This gets the adapter from the RecyclerView and casts it, not from the field. So it
        // needs the adapter set below to be in place before a value arrives.
        viewModel.attachments.observe(
            viewLifecycleOwner,
            Observer {
                (binding.recyclerView.getAdapter() as SubmitAssignmentAdapter).submitNewList(it)
            },
        )

        adapter = SubmitAssignmentAdapter(viewModel)
        binding.recyclerView.setAdapter(adapter)

        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            Observer {
                lazyHelper.value.handle(it)
            },
        )

        binding.attachButton.setOnClickListener {
            viewModel.onAttachFileClicked()
        }

        viewModel.removedAttachment.observe(
            viewLifecycleOwner,
            Observer {
                adapter.removeItem(it)
            },
        )

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only ChooseAttachmentSource and OpenAttachment lead to any action. Every other event
            // type is ignored.
            viewModel.events.collect { event ->
                when (event) {
                    is SubmitAssignmentViewModel.Event.ChooseAttachmentSource -> {
                        ChooseAttachmentSourceDialog.showDialog(
                            viewModel,
                            event.params,
                            parentFragmentManager,
                        )
                    }

                    is SubmitAssignmentViewModel.Event.OpenAttachment -> {
                        handleAttachmentDownload(requireContext(), viewModel, event.attachment)
                    }

                    else -> Unit
                }
            }
        }

        viewModel.viewSubmissionEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Both the view-submission and turn-in screens ask for the helper with Unit. The
                // course event below passes its own value instead.
                lazyHelper.value
                    .helperFor(Unit)
                    .let(SubmitAssignmentNavigationViewModelHelper::showViewSubmissionScreen)
            },
        )

        viewModel.turnInEvent.observe(
            viewLifecycleOwner,
            Observer {
                lazyHelper.value
                    .helperFor(Unit)
                    .let(SubmitAssignmentNavigationViewModelHelper::showTurnInScreen)
            },
        )

        viewModel.courseEvent.observe(
            viewLifecycleOwner,
            Observer {
                lazyHelper.value
                    .helperFor(it)
                    .let(SubmitAssignmentNavigationViewModelHelper::showCourseScreen)
            },
        )

        // The callback is enabled from the start and tied to the fragment's lifecycle. A back
        // press goes to the view model instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onTopBarBackClicked()
                }
            },
        )
    }

    override fun loadSubmission() {
        // The binding gets its lifecycle owner and view model after the fetch starts, so its
        // expressions can observe the view model's LiveData.
        viewModel.fetchAssignmentAndSubmission(navArgs.assignmentId)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }

    fun collapseAttachments() {
        // toggleExpanded flips the attachment list each time, so a second tap opens it again. The
        // description collapses on every call.
        binding.attachmentsList.toggleExpanded()
        binding.descriptionText.collapse()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
