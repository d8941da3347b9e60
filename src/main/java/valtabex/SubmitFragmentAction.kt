/*
 * A Function0 that runs one call on the fragment's view model, chosen by mode. It returns the
 * adapter only in the last mode, and returns Unit cast to T otherwise.
 */
package valtabex

import com.branelor.rooms.assessments.submitview.SubmitAssessmentFragment

// Modes 0-2 are dialog actions; mode 3 creates the questions adapter.
@Suppress("UNCHECKED_CAST")
class SubmitFragmentAction<T>(
    private val fragment: SubmitAssessmentFragment,
    private val mode: Int
) : Function0<T> {

    override fun invoke(): T {
        fragment.run {
            when (mode) {
                0 -> viewModel.submitAssessment(false)
                1 -> viewModel.submitAssessment(true)
                2 -> viewModel.exitAssessment()
                else -> return QuestionAdapter(viewModel) as T
            }
        }
        // Modes 0-2 reach this line, so callers pair those modes with T = Unit.
        return Unit as T
    }
}
