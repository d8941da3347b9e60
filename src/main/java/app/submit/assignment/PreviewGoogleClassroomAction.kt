/*
 * Navigation directions for the previewGoogleClassroom action, carrying one AssignmentUI under the
 * "assignment" key.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.AssignmentUI
import java.io.Serializable

data class PreviewGoogleClassroomAction(val assignment: AssignmentUI): NavDirections
{
    override val actionId: Int = R.id.previewGoogleClassroom

    override val arguments: Bundle
        get()
        {
            val bundle = Bundle()

            // The Bundle is built each time arguments is read. Parcelable is checked before
            // Serializable. If AssignmentUI is neither, reading arguments throws
            // UnsupportedOperationException rather than navigating without the assignment.
            if (Parcelable::class.java.isAssignableFrom(AssignmentUI::class.java))
            {
                bundle.putParcelable("assignment", assignment as Parcelable)
            }
            else if (Serializable::class.java.isAssignableFrom(AssignmentUI::class.java))
            {
                bundle.putSerializable("assignment", assignment as Serializable)
            }
            else
            {
                throw UnsupportedOperationException("${AssignmentUI::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            return bundle
        }

    override fun toString(): String
    {
        return "PreviewGoogleClassroom(assignment=${assignment})"
    }
}
