/*
 * Handles a tap on one of the document bottom sheet's entries, running the action chosen by type
 * against the dialog's documentOptions. The download, detail and open-link entries close the sheet
 * and pass a matching action object to the dialog's documentClickListener. The share and copy
 * entries work directly on the download URL and leave the sheet open. Before Android R, a download
 * first goes through permissionsManager, with DocumentCallback instances wired as its callbacks.
 */
package documents2

import app.documents.actions.DownloadDocumentAction
import app.documents.actions.OpenDocumentDetailAction
import app.documents.actions.OpenLinkAction
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.ruralvista.R
import app.ui.shareText

// type selects which bottom sheet action this listener performs
class DocumentMenuClickListener(
    private val dialog: DocumentsBottomSheetDialog,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(dialog) {
            when (type) {
                0 -> {
                    // Below API 30, writing the downloaded file still needs
                    // WRITE_EXTERNAL_STORAGE. onGranted repeats the dismiss-and-dispatch of the
                    // else branch, so both paths end the same way once allowed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        permissionsManager.checkPermission(
                            fragment = this,
                            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            checkedCallback = DocumentCallback(this, 0),
                            onGranted = {
                                this.dialog?.dismiss()
                                documentClickListener(DownloadDocumentAction(documentOptions))
                            },
                            noRationaleCallback = DocumentCallback(this, 1),
                        )
                    } else {
                        this.dialog?.dismiss()
                        documentClickListener(DownloadDocumentAction(documentOptions))
                    }
                }

                1 -> {
                    this.dialog?.dismiss()
                    documentClickListener(OpenDocumentDetailAction(documentOptions))
                }

                // Sharing does not dismiss the sheet, unlike the other dispatching entries.
                2 -> requireContext().shareText(documentOptions.downloadUrl)

                3 -> {
                    this.dialog?.dismiss()
                    documentClickListener(OpenLinkAction(documentOptions))
                }

                else -> {
                    // Any type other than 0 to 3 copies the download URL to the clipboard, using
                    // the copy_link string as the clip label, then confirms with a short toast.
                    val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            requireContext().getString(R.string.copy_link),
                            documentOptions.downloadUrl
                        )
                    )
                    Toast.makeText(requireContext(), R.string.copy_link, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
