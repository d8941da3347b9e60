package valtabex

import android.view.View
import com.branelor.rooms.assessments.submitview.SaveAndExitDialog

class SaveAndExitDialogClickListener(private val dialog: SaveAndExitDialog, private val buttonAction : Int) : View.OnClickListener {

    // 0 only dismisses the dialog; any other action runs the save-and-exit listener first
    override fun onClick(v: View?) {
        when (buttonAction) {
            0 ->  {
                dialog.dismiss()
            }
            else -> {
                dialog.saveAndExitListener()
                dialog.dismiss()
            }
        }
    }
}
