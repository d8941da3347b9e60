/*
 * Gives the graded assessment fragment three callbacks it can pass around as plain one-argument
 * functions: one submits a question list to the fragment's adapter, one shows an error string in a
 * snackbar, and one triggers the activity's back press.
 */
package app.zalvalia

import app.ui.showSnackbarMessage
import assessment.NewsTagItem
import com.branelor.rooms.assessments.zalvalia.GradedAssessmentFragment

sealed class GradedAssessmentFragmentCallback(val fragment: GradedAssessmentFragment) : Function1<Any?, Unit> {

    class AssessmentUpdate(fragment: GradedAssessmentFragment) :
        GradedAssessmentFragmentCallback(fragment) {

        override fun invoke(list: Any?) {
            // This cast is unchecked, so an argument that is not a list throws ClassCastException
            // here.
            val questions = list as List<NewsTagItem>

            fragment.adapter.submitList(questions)
        }
    }

    class AssessmentError(fragment: GradedAssessmentFragment) :
        GradedAssessmentFragmentCallback(fragment) {

        override fun invoke(errorString: Any?) {
            fragment.binding.root.showSnackbarMessage(errorString as String, true)
        }
    }

    class NavigateBack(fragment: GradedAssessmentFragment) :
        GradedAssessmentFragmentCallback(fragment) {

        override fun invoke(p1: Any?) {
            fragment.requireActivity().onBackPressed()
        }
    }
}
