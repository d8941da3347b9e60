/*
 * Rebuilds the submission history screen's arguments from a navigation Bundle, reading the keys
 * that ViewSubmissionHistoryAction writes. fromBundle checks the submission first and the due date
 * second, so a bundle missing both reports only the submission.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.submit.assignment.SubmissionUI
import java.io.Serializable

data class SubmissionHistoryFragmentArgs(
    val submission: SubmissionUI,
    val assignmentDueDate: String
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmissionHistoryFragmentArgs {
            // The bundle needs this class loader to unmarshal a SubmissionUI stored as Parcelable
            // or Serializable.
            bundle.classLoader = SubmissionHistoryFragmentArgs::class.java.getClassLoader()
            var submission: SubmissionUI? = null
            val containsSubmission: Boolean = bundle.containsKey("submission")
            if (containsSubmission) {
                // SubmissionUI must be Parcelable or Serializable; otherwise no value is read, and
                // an UnsupportedOperationException names the class.
                if (Parcelable::class.java.isAssignableFrom(SubmissionUI::class.java) || Serializable::class.java.isAssignableFrom(
                        SubmissionUI::class.java
                    )
                ) {
                    // A present key holding null is rejected just like a missing key, only with a
                    // different message.
                    submission = bundle.get("submission") as SubmissionUI?
                    if (submission == null) {
                        throw IllegalArgumentException("Argument \"submission\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SubmissionUI::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"submission\" is missing and does not have an android:defaultValue")
            }
            val containsAssignmentDueDate: Boolean = bundle.containsKey("assignmentDueDate")
            if (containsAssignmentDueDate) {
                // The due date is kept as the raw string; no format check happens here.
                val assignmentDueDate = bundle.getString("assignmentDueDate")
                if (assignmentDueDate != null) {
                    return SubmissionHistoryFragmentArgs(submission, assignmentDueDate)
                } else {
                    throw IllegalArgumentException("Argument \"assignmentDueDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assignmentDueDate\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
