/*
 * Handles a button click on a text bottom sheet: type 0 runs the sheet's accept action and then
 * dismisses the sheet, and any other type only dismisses it.
 */
package app.binding2

import android.view.View
import com.branelor.selectionbottomdialog.BottomSheetTextDialog

class DialogButtonClickListener(private val dialog: BottomSheetTextDialog, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.onAcceptDialogAction.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
