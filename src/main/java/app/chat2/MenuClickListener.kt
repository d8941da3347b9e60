/*
 * Handles a menu item click by branching on kind, which decides how the fragment is cast and what
 * opens. Kind 0 navigates a messages thread to its info screen, 1 shows the documents bottom sheet
 * for a previewed document, and any other value shows that sheet for the documents fragment's
 * current folder. Each branch returns true, so the click counts as consumed. Kind must match the
 * fragment's real type, because each branch casts with as, which throws ClassCastException on a
 * mismatch.
 */
package app.chat2

import android.view.MenuItem
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.core.ui.BaseFragmentVM
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.Document

class MenuClickListener(private val fragment: BaseFragmentVM<*>, private val kind: Int) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (kind) {
            0 -> return (fragment as MessagesThreadFragment).run {
                // When the thread value or its id is null, navigation still happens, with an empty
                // thread id.
                threadViewModel.navigate(
                    ActionMessageThreadToThreadInfo(
                        threadId = threadViewModel.thread.value?.id.orEmpty()
                    )
                )
                true
            }
            1 -> return (fragment as DocumentPreviewFragment).run {
                val currentDocumentOptions = args.document
                val isPreviewMode = viewModel.classesRepository.sharedPreferencesManager.isGoogleDocEnabled
                val isDownloadable = args.document.isLink
                val dialog = DocumentsBottomSheetDialog()
                dialog.documentOptions = currentDocumentOptions
                dialog.documentClickListener = moreMenuListener
                dialog.isPreviewMode = isPreviewMode
                dialog.isDownloadable = isDownloadable
                dialog.show(
                    childFragmentManager,
                    DocumentsBottomSheetDialog::class.simpleName
                )
                true
            }
            else -> return (fragment as DocumentsFragment).run {
                // The current folder state must hold a Document, because a null or other value
                // makes this cast throw before any dialog is built.
                val document = mapper.mapData(documentsViewModel.currentFolderState.value as Document)
                val isPreviewMode = documentsViewModel.sharedPreferencesManager.isGoogleDocEnabled
                val isDownloadable = document.isLink
                val dialog = DocumentsBottomSheetDialog()
                dialog.documentOptions = document
                dialog.documentClickListener = clickListener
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
