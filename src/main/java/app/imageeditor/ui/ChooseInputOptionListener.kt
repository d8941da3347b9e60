/*
 * Reports the tapped input choice to the bottom sheet dialog and then closes it; in both branches
 * the option is delivered before the dismissal.
 */
package app.imageeditor.ui

import android.view.View
import com.branelor.imageeditor.ChooseInputPhotoBottomSheetDialog

// index selects the option reported to the dialog: 0 = camera, anything else = gallery
class ChooseInputOptionListener(
    private val dialog: ChooseInputPhotoBottomSheetDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                dialog.onSelectedOption(ChooseInputOption.CAMERA)
                dialog.dismiss()
            }
            else -> {
                dialog.onSelectedOption(ChooseInputOption.GALLERY)
                dialog.dismiss()
            }
        }
    }
}
