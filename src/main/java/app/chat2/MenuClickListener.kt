package app.chat2

import android.view.MenuItem
import app.core.orFalse
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.core.ui.BaseFragmentVM
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.Document

class MenuClickListener(private val fragment: BaseFragmentVM, private val kind: Int) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (kind) {
            0 -> return (fragment as MessagesThreadFragment).run {
                threadViewModel.navigate(
                    ActionMessageThreadToThreadInfo(
                        threadId = threadViewModel.thread.value?.id.orEmpty()
                    )
                )
                true
            }
            1 -> return (fragment as DocumentPreviewFragment).run {
                val currentDocumentOptions = args.documentOptions
                val isPreviewMode = viewModel.assignmentDetails.value.value.content.isNotEmpty().orFalse()
                val isDownloadable = args.documentOptions.isLink()
                val dialog = DocumentsBottomSheetDialog()
                dialog.options = currentDocumentOptions
                dialog.clickListener = moreMenuListener
                dialog.isPreviewMode = isPreviewMode
                dialog.isDownloadable = isDownloadable
                dialog.show(
                    childFragmentManager,
                    DocumentsBottomSheetDialog::class.simpleName
                )
                true
            }
            else -> return (fragment as DocumentsFragment).run {
                val document = mapper.toDocumentOptions(documentsViewModel.document.value as Document)
                val isPreviewMode = documentsViewModel.isPreviewMode.isEnabled()
                val isDownloadable = document.isLink()
                val dialog = DocumentsBottomSheetDialog()
                dialog.options = document
                dialog.clickListener = clickListener
                dialog.isPreviewMode = isPreviewMode
                dialog.isDownloadable = isDownloadable
                dialog.show(
                    childFragmentManager,
                    DocumentsBottomSheetDialog::class.simpleName
                )
                true
            }
        }
    }
}
