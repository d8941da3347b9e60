/*
 * One Function1 handles the assessment screen's events, with mode picking the handler and data
 * cast to that handler's type. Dialogs receive a SubmitFragmentAction, whose mode (0, 1 or 2)
 * routes a confirmation back to the fragment's view model.
 */
package valtabex

import com.branelor.rooms.assessments.submitview.SaveAndExitDialog
import com.branelor.rooms.assessments.submitview.SubmitAssessmentDialog
import com.branelor.rooms.assessments.submitview.SubmitAssessmentFragment
import com.branelor.rooms.assessments.submitview.UnableToSaveDialog
import com.branelor.ruralvista.R
import scroll.DelayedScrollRunnable
import app.question.ui.AssessmentSubmission
import app.question.ui.NewsAuthorItem
import app.ui.showSnackbarMessage
import app.ui.showSnackbarResource

// The mode selects which fragment event this callback handles.
class SubmitFragmentCallback(
    private val fragment: SubmitAssessmentFragment,
    private val mode: Int
) : Function1<Any, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any) {
        fragment.apply {
            when (mode) {
                0 -> {
                    with(answersAdapter.value) {
                        // data must be a List of NewsAuthorItem, and submitList replaces the
                        // adapter's contents with it.
                        submitList(data as List<NewsAuthorItem>)
                    }
                }
                1 -> {
                    binding.run {
                        // The scroll runs 100 ms later from the RecyclerView's queue. data must be
                        // an Int position, which is passed to DelayedScrollRunnable with 3 and the
                        // outer fragment.
                        recyclerView.postDelayed(
                            DelayedScrollRunnable(
                                data as Int,
                                3,
                                this@SubmitFragmentCallback.fragment
                            ),
                            100L
                        )
                    }
                }
                // Mode 2 shows caller-supplied String text with true, while mode 3 shows a fixed
                // success resource with false.
                2 -> {
                    val view = binding.root
                    val duration = true
                    view.showSnackbarMessage(data as String, duration)
                }
                3 -> {
                    val view = binding.root
                    view.showSnackbarResource(R.string.the_answers_were_submitted_with_success, false)
                }
                4 -> {
                    onBackPressedCallback.run {
                        // The callback is disabled first so onBackPressed skips it and reaches the
                        // default back handling instead of re-entering it.
                        isEnabled = false
                    }
                    requireActivity().onBackPressed()
                }
                5 -> {
                    SaveAndExitDialog(SubmitFragmentAction<Unit>(this, 0)).show(
                        parentFragmentManager,
                        SaveAndExitDialog::class.java.name
                    )
                }
                6 -> {
                    val manager = parentFragmentManager
                    // data must be an AssessmentSubmission, whose count and total are handed to
                    // the dialog.
                    val submission = data as AssessmentSubmission
                    SubmitAssessmentDialog(
                        submission.count,
                        submission.total,
                        SubmitFragmentAction<Unit>(this, 1)
                    ).show(manager, SubmitAssessmentDialog::class.java.name)
                }
                else -> {
                    // Every mode above 6, and any negative mode, ends up here.
                    UnableToSaveDialog(SubmitFragmentAction<Unit>(this, 2)).show(
                        parentFragmentManager,
                        UnableToSaveDialog::class.java.name
                    )
                }
            }
        }
    }
}
