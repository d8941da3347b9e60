/*
 * Acts as a String callback that passes the received action straight to the bottom sheet dialog's
 * activityResultLauncher, whatever type it was built with.
 */
package documents2

import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog

class DocumentCallback(
    private val dialog: DocumentsBottomSheetDialog,
    private val type: Int
) : (String) -> Unit {
    override fun invoke(sourceAction: String) {
        when (type) {
            0 -> dialog.activityResultLauncher.launch(sourceAction)
            else -> dialog.activityResultLauncher.launch(sourceAction)
        }
    }
}
