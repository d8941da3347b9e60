/*
 * Turns one click action code into an action on PreviewGoogleClassroomFragment.
 */
package app.submit.assignment

import android.content.Intent
import android.net.Uri
import android.view.View
import com.branelor.submit.assignment.PreviewGoogleClassroomFragment

class PreviewClickListener(
    private val fragment: PreviewGoogleClassroomFragment,
    private val clickAction: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 opens the assignment's alternateLink with ACTION_VIEW, 1 and 2 refresh attachments,
        // and any other value submits.
        when (clickAction) {
            0 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(fragment.args.assignment.alternateLink)
                )
                fragment.startActivity(intent)
            }

            1, 2 -> {
                fragment.refreshAttachments()
            }

            else -> {
                fragment.viewModel.onSubmitClicked()
            }
        }
    }
}
