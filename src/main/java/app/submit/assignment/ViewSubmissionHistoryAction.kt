/*
 * Describes navigation to the submission history screen, carrying the submission and the due date
 * under the keys that SubmissionHistoryFragmentArgs.fromBundle reads.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.SubmissionUI
import java.io.Serializable

data class ViewSubmissionHistoryAction(
    val submission: SubmissionUI,
    val assignmentDueDate: String
) : NavDirections {


    override val actionId: Int = R.id.viewSubmissionHistory

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a SubmissionUI implementing both is
            // stored as Parcelable; the bundle is rebuilt on each read of arguments.
            if (Parcelable::class.java.isAssignableFrom(SubmissionUI::class.java)) {
                result.putParcelable("submission", this.submission as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubmissionUI::class.java)) {
                result.putSerializable("submission", this.submission as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SubmissionUI::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The due date goes in as a plain string, matching the getString call in fromBundle.
            result.putString("assignmentDueDate", this.assignmentDueDate)
            return result
        }

    override fun toString(): String =
        "ViewSubmissionHistory(submission=" + submission + ", assignmentDueDate=" + assignmentDueDate + ")"

}
