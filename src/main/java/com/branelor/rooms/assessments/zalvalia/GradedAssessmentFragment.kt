/*
 * Screen for one graded assessment: setupUi fills the header from the navigation arguments,
 * attaches the results adapter and subscribes to the view model's questions, error and state,
 * while loadAssessment starts the load by assessment id. Question lists and once-only error values
 * go to callback objects that receive this fragment, and state lists go to stateReceived. Every
 * subscription uses viewLifecycleOwner, so it ends when the view is destroyed and is made again on
 * the next setupUi.
 */
package com.branelor.rooms.assessments.zalvalia

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.core.EventObserver
import app.zalvalia.GradedAssessmentFragmentArgs
import app.zalvalia.GradedAssessmentResultAdapter
import app.zalvalia.GradedAssessmentFragmentCallback
import com.branelor.rooms.assessments.zalvalia.Hilt_GradedAssessmentFragment as NavigationFragment
import app.ui.NavigationViewModel
import assessment.AssessmentUInfo
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import zalvalia.binding.GradedAssessmentBinding

@AndroidEntryPoint
class GradedAssessmentFragment :
    NavigationFragment<GradedAssessmentBinding>() {
    /**
     * viewModels() scopes this to the fragment, so it outlives configuration changes for as long
     * as the fragment lives.
     */
    private val viewModel: GradedAssessmentViewModel by viewModels()
    private val args: GradedAssessmentFragmentArgs by navArgs()
    val adapter = GradedAssessmentResultAdapter()

    override fun getBaseViewModel(): NavigationViewModel = viewModel
    override fun getLayoutId() = R.layout.graded_assessment_fragment
    override fun loadAssessment(): Unit = viewModel.load(args.assessmentId)
    override fun bindViewModel() {
        binding.viewModel = viewModel
    }
    override fun setupUi() {
        binding.toolbar.announceForAccessibility(getString(R.string.title_graded_assessment_fragment))
        // The header comes from the values passed in navigation, not from the loaded data.
        val ass = AssessmentUInfo(args.title, args.points, args.maxPoints, args.questionCount)
        binding.assessment = ass
        binding.progress.adapter = adapter
        viewModel.questions.observe(
            viewLifecycleOwner,
            Observer(GradedAssessmentFragmentCallback.AssessmentUpdate(this@GradedAssessmentFragment))
        )
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver(GradedAssessmentFragmentCallback.AssessmentError(this@GradedAssessmentFragment))
        )
        viewModel.state.observe(
            viewLifecycleOwner,
            this@GradedAssessmentFragment::stateReceived
        )
    }

    private fun setAssessment(ass: AssessmentUInfo) {
        binding.assessment = ass
    }

    private fun onError(ass: AssessmentUInfo) {

    }

    private fun stateReceived(state: List<AssessmentUInfo>) {

    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
