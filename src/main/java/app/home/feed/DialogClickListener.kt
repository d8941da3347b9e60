package app.home.feed

import android.view.View
import android.webkit.URLUtil
import app.ui.isGoogleDriveUrl
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.attachments.InsertLinkBottomSheetDialog

/**
 * The link dialogs' add buttons; [kind] 3 is the Drive-link dialog's, 4 the link dialog's: a link the dialog takes goes
 * to its callback and the dialog closes, else its field is marked.
 */
class DialogClickListener(
    private val kind: Int,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> with(owner as GoogleDriveLinkBottomSheetDialog) {
                val link = binding.linkInput.text?.toString().orEmpty().trim()
                if (link.isGoogleDriveUrl()) {
                    viewModelFactory?.invoke(link)
                    dismiss()
                } else {
                    binding.linkInput.setError(true)
                }
            }

            4 -> with(owner as InsertLinkBottomSheetDialog) {
                val link = binding.linkInput.text?.toString().orEmpty().trim()
                if (URLUtil.isNetworkUrl(link)) {
                    viewModelFactory?.invoke(link)
                    dismiss()
                } else {
                    binding.linkInput.setError(true)
                }
            }
        }
    }
}
