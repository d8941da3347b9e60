package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import attachments.AttachmentUI
import com.branelor.ruralvista.R

/** Opens the attachment viewer on [attachments], showing the one at [position] (the viewer's "attachments" and "position" arguments). */
fun navigateToAttachmentViewer(navController: NavController, attachments: List<AttachmentUI>, position: Int) {
    navController.navigate(
        R.id.attachmentViewerFragment,
        bundleOf("attachments" to attachments.toTypedArray(), "position" to position)
    )
}
