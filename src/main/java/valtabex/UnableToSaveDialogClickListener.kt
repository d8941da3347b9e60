package valtabex

import android.view.View
import com.branelor.rooms.assessments.submitview.UnableToSaveDialog

class UnableToSaveDialogClickListener(private val dialog: UnableToSaveDialog, private val buttonAction : Int) : View.OnClickListener {

    // 0 only dismisses the dialog; any other action runs the exit listener first
    override fun onClick(v: View?) {
        when (buttonAction) {
            0 ->  {
                dialog.dismiss()
            }
            else -> {
                dialog.exitListener()
                dialog.dismiss()
            }
        }
    }
}
