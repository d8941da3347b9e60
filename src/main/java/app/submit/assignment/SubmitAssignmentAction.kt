/*
 * Describes navigation to the submitAssignment destination, building a fresh Bundle holding
 * assignmentId on each read of arguments.
 */
package app.submit.assignment

import android.os.Bundle
import com.branelor.ruralvista.R
import androidx.navigation.NavDirections

data class SubmitAssignment(
    val assignmentId: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.submitAssignment

    override val arguments: Bundle
        get() {
            val args = Bundle()
            args.putString("assignmentId", assignmentId)
            return args
        }
}
