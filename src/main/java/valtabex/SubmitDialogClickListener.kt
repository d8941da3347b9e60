package valtabex

import android.view.View
import com.branelor.rooms.assessments.submitview.SubmitAssessmentDialog

// Mode 0 only closes the dialog; any other mode runs the submit callback before closing.
class SubmitDialogClickListener(
    private val dialog: SubmitAssessmentDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.run {
            when (mode) {
                0 -> dismiss()
                else -> {
                    submitListener()
                    dismiss()
                }
            }
        }
    }
}
