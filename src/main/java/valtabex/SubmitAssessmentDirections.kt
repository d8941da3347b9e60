/*
 * Navigation directions for the submitAssessment action, carrying an assessment id and title. The
 * bundle keys must equal the ones that SubmitAssessmentFragmentArgs.fromBundle reads.
 */
package valtabex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

data class SubmitAssessmentDirections(
    val assessmentId: String,
    val assessmentTitle: String
) : NavDirections {

    override val actionId: Int = R.id.submitAssessment

    /**
     * Each read builds a new Bundle.
     */
    override val arguments: Bundle
        get() = run {
            val bundle = Bundle()
            bundle.putString("assessmentId", assessmentId)
            bundle.putString("assessmentTitle", assessmentTitle)
            bundle
        }

    override fun toString(): String =
        "SubmitAssessment(assessmentId=$assessmentId, assessmentTitle=$assessmentTitle)"
}
