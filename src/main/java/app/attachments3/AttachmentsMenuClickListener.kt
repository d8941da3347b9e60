/*
 * Handles clicks on the attachments bottom sheet's menu entries, and the index given at
 * construction fixes the action. Indexes 0 and 1 open ImageEditorActivity, with or without the
 * camera. Indexes 2 and 3 open system pickers. Index 4 and every other value show a link-entry
 * dialog. Picker results come back through the launchers registered on the dialog, and the link
 * dialogs report back through AttachmentsDialogCallback.
 */
package app.attachments3

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.attachments.InsertLinkBottomSheetDialog
import com.branelor.imageeditor.ImageEditorActivity

class AttachmentsMenuClickListener(
    private val dialog: AttachmentsBottomSheetDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // The sheet's "alt_description_required" argument is passed on and defaults to
                // true when absent.
                this.dialog.attachmentPickerLauncher.launch(
                    Intent(this.dialog.requireContext(), ImageEditorActivity::class.java)
                        .putExtra("openCamera", true)
                        .putExtra(
                            "alt_description_required",
                            this.dialog.requireArguments().getBoolean("alt_description_required", true)
                        )
                )
            }

            1 -> {
                this.dialog.attachmentPickerLauncher.launch(
                    Intent(this.dialog.requireContext(), ImageEditorActivity::class.java)
                        .putExtra("openCamera", false)
                        .putExtra(
                            "alt_description_required",
                            this.dialog.requireArguments().getBoolean("alt_description_required", true)
                        )
                )
            }

            2 -> {
                // ACTION_PICK on the external video content uri lets the user choose a video from
                // the media store.
                this.dialog.documentPickerLauncher.launch(
                    Intent(
                        "android.intent.action.PICK",
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    )
                )
            }

            3 -> {
                this.dialog.mediaPickerLauncher.launch(
                    Intent("android.intent.action.OPEN_DOCUMENT").setType("*/*").addCategory(
                        "android.intent.category.OPENABLE"
                    )
                )
            }

            4 -> {
                val dialog = InsertLinkBottomSheetDialog()
                // The second argument, 0 here and 1 for the Drive dialog, picks the callback's
                // behavior for this link dialog.
                dialog.viewModelFactory = AttachmentsDialogCallback(
                    this.dialog,
                    0
                )
                // The dialog goes on the sheet's parent fragment manager, not the sheet's child
                // manager, under the literal tag "javaClass".
                dialog.show(this.dialog.parentFragmentManager, "javaClass")
            }

            else -> {
                // Covers every index other than 0 to 4.
                val dialog = GoogleDriveLinkBottomSheetDialog()
                dialog.viewModelFactory = AttachmentsDialogCallback(this.dialog, 1)
                dialog.show(this.dialog.parentFragmentManager, "javaClass")
            }
        }
    }
}
