/*
 * Handles a tap on a dialog button. The action depends on the index fixed at construction, not on
 * which button was pressed.
 */
package app.imageeditor.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.branelor.imageeditor.ImageEditorActivity

// index 0 cancels the editor, anything else removes the selected image
class ImageEditorDialogClickListener(
    private val activity: ImageEditorActivity,
    private val index: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (index) {
            0 -> {
                dialog.dismiss()
                activity.setResult(Activity.RESULT_CANCELED, Intent())
                activity.finish()
            }
            else -> {
                // If no image is selected, the position falls back to 0, so the first image is
                // removed.
                activity.viewModel.removeImage(
                    activity.viewModel.selectedPosition.value ?: 0
                )
            }
        }
    }
}
