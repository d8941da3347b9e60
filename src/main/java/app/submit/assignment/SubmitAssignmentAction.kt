package app.submit.assignment

import android.os.Bundle
import com.branelor.ruralvista.R
import navigation.Directions

data class SubmitAssignment(
    val assignmentId: String
) : Directions {

    override val actionId: Int
        get() = R.id.submitAssignment

    override val arguments: Bundle
        get() {
            val args = Bundle()
            args.putString("assignmentId", assignmentId)
            return args
        }
}
