package documents2

import android.view.MenuItem
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog

/**
 * The preview's more menu (app.chat2.MenuClickListener's preview case, whose file stays out with the chat screens it
 * also serves): the previewed document's options sheet, its actions handled by the preview.
 */
class DocumentPreviewMenuClickListener(
    private val fragment: DocumentPreviewFragment,
    private val kind: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val document = fragment.args.document
        DocumentsBottomSheetDialog.newInstance(
            options = document,
            isPreviewMode = true,
            isDownloadable = document.isLink,
            clickListener = fragment.moreMenuListener
        ).show(fragment.childFragmentManager, DocumentsBottomSheetDialog::class.simpleName)
        return true
    }
}
