/*
 * Describes navigation to the viewAssignment destination, carrying one assignment id. Equality and
 * hashing depend only on that id, so two actions with the same id compare equal.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

class ViewAssignmentAction(
    public val assignmentId: String,
) : NavDirections {
    public override val actionId: Int = R.id.viewAssignment

    public override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, storing the id under the "assignmentId" key
            // that the argument classes read back.
            val result = Bundle()
            result.putString("assignmentId", this.assignmentId)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals this action.
        if (other == null || this::class != other::class) return false

        other as ViewAssignmentAction

        if (assignmentId != other.assignmentId) return false

        return true
    }

    public override fun hashCode(): Int {
        return assignmentId.hashCode()
    }

    public override fun toString(): String =
            "ViewAssignment(assignmentId=$assignmentId)"}
