/*
 * Shows the history of the submission passed in navigation arguments. On creation it announces the
 * screen title for accessibility and asks the view model to load the history and store the due
 * date. It then attaches an adapter that receives each new value of the view model's submissions
 * LiveData. onBindingCreated hands the view model to the layout binding.
 */
package com.branelor.submit.assignment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.submission.binding.SubmissionHistoryBinding
import app.submit.assignment.SubmissionHistoryAdapter
import app.submit.assignment.SubmissionHistoryFragmentArgs
import ui.BaseBindingFragment
import app.ui.NavigationViewModel

@AndroidEntryPoint
class SubmissionHistoryFragment : Hilt_SubmissionHistoryFragment<SubmissionHistoryBinding>() {

    val viewModel by viewModels<SubmissionHistoryViewModel>()

    lateinit var adapter: SubmissionHistoryAdapter

    private val args by navArgs<SubmissionHistoryFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.submission_history_fragment

    override val navigationViewModel: NavigationViewModel
        get() = viewModel

    override fun onFragmentCreated() {
        binding.root.announceForAccessibility(getString(R.string.title_submission_history_screen))

        viewModel.loadSubmissions(args.submission)
        viewModel.updateDueDate(args.assignmentDueDate)

        // The adapter also gets the view model, so list items can reach it.
        adapter = SubmissionHistoryAdapter(viewModel)
        binding.historyList.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.submissions.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onBindingCreated() {
        binding.viewModel = viewModel
    }
}
