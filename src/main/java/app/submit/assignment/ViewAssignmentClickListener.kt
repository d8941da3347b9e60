/*
 * Opens the submission history from a ViewAssignmentFragment on click; both branches call the same
 * method, so every id behaves alike.
 */
package app.submit.assignment

import android.view.View
import com.branelor.submit.assignment.ViewAssignmentFragment

class ViewAssignmentClickListener(
    private val fragment: ViewAssignmentFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                fragment.openSubmissionHistory()
            }
            else -> {
                fragment.openSubmissionHistory()
            }
        }
    }
}
