/*
 * Navigation action to the graded assessment screen. Each read of its arguments getter builds a
 * fresh Bundle with the five string keys that GradedAssessmentFragmentArgs.fromBundle requires.
 */
package app.zalvalia

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

data class ViewGradedAssessment(
    val assessmentId: String,
    val title: String,
    val points: String,
    val maxPoints: String,
    val questionCount: String
) : NavDirections {
    /**
     * actionId ties this action to the viewGradedAssessment navigation resource.
     */
    override val actionId: Int = R.id.viewGradedAssessment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("assessmentId", this.assessmentId)
            bundle.putString("title", this.title)
            bundle.putString("points", this.points)
            bundle.putString("maxPoints", this.maxPoints)
            bundle.putString("questionCount", this.questionCount)
            return bundle
        }
}
