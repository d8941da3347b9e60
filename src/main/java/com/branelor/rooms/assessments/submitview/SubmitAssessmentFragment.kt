package com.branelor.rooms.assessments.submitview

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.core.EventObserver
import app.core.OnceValueHolder
import app.question.ui.AssessmentSubmission
import app.ui.NavigationViewModel
import app.ui.observeWithLifecycle
import assessmentbinding.AssessmentSubmitFragmentBinding
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import valtabex.QuestionAdapter
import valtabex.SubmitAssessmentFragmentArgs
import valtabex.SubmitFragmentAction
import valtabex.SubmitFragmentCallback

/**
 * Taking an assessment: its questions with the student's saved answers, answered in place; the toolbar's submit
 * action turns them in after the submit dialog, and leaving with unsaved answers asks to save them first.
 */
@AndroidEntryPoint
class SubmitAssessmentFragment : Hilt_SubmitAssessmentFragment<AssessmentSubmitFragmentBinding>() {

    val viewModel: SubmitAssessmentViewModel by viewModels()

    private val args: SubmitAssessmentFragmentArgs by navArgs()

    /** The questions' adapter, made on the first answers the view model shows. */
    val answersAdapter: Lazy<QuestionAdapter> = lazy(SubmitFragmentAction<QuestionAdapter>(this, 3))

    /** Back asks the view model first: unsaved answers open the save-and-exit dialog. */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.navigateBack()
        }
    }

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    override fun getLayoutId() = R.layout.submit_assessment_fragment

    override fun setupUi() {
        binding.toolbar.title = args.assessmentTitle
        binding.toolbar.setNavigationOnClickListener { viewModel.onExitRequested() }
        binding.toolbar.inflateMenu(R.menu.submit_assessment_menu)
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.submit_button) requestSubmit()
            item.itemId == R.id.submit_button
        }
        binding.recyclerView.adapter = answersAdapter.value
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun observeViewModel() {
        viewModel.answersState.observeWithLifecycle(viewLifecycleOwner) { SubmitFragmentCallback(this, 0).invoke(it) }
        viewModel.submitEvent.observe(viewLifecycleOwner, EventObserver<Int>(SubmitFragmentCallback(this, 1)))
        viewModel.loadErrorEvent.observe(viewLifecycleOwner, EventObserver<String>(SubmitFragmentCallback(this, 2)))
        viewModel.submittedEvent.observe(viewLifecycleOwner, EventObserver<Unit>(SubmitFragmentCallback(this, 3)))
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver<Unit>(SubmitFragmentCallback(this, 4)))
        viewModel.exitRequestEvent.observe(viewLifecycleOwner, EventObserver<Unit>(SubmitFragmentCallback(this, 5)))
        viewModel.saveAndExitEvent.observe(viewLifecycleOwner, EventObserver<AssessmentSubmission>(SubmitFragmentCallback(this, 6)))
        viewModel.unableToSaveEvent.observe(viewLifecycleOwner, EventObserver<Unit>(SubmitFragmentCallback(this, 7)))
    }

    override fun loadAssessment() {
        if (viewModel.assessmentId != args.assessmentId) {
            viewModel.load(args.assessmentId)
        }
    }

    /** The toolbar's submit: the submit dialog with how many of the questions have an answer. */
    private fun requestSubmit() {
        val answers = viewModel.answersState.value
        val answered = answers.count { SubmitAssessmentViewModel.hasAnyAnswer(it) }
        viewModel.saveAndExitEvent.value = OnceValueHolder(AssessmentSubmission(answered, answers.size))
    }
}
