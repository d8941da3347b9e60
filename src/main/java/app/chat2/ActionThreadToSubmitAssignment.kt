/*
 * Navigation action from the thread screen into the assignment submission graph, passing the
 * assignment id as its only argument.
 */
package app.chat2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

data class ActionThreadToSubmitAssignment(
    val assignmentId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_threadFragment_to_submit_assignment_nav_graph

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The destination graph must read the key "assignmentId"; a new Bundle is built on
            // each access.
            result.putString("assignmentId", this.assignmentId)
            return result
        }

    override fun toString(): String {
        return "ActionThreadFragmentToSubmitAssignmentNavGraph(assignmentId=" + this.assignmentId + ")"
    }
}
