/*
 * Binds one DocumentFile row to a download button, a file icon, two text views and a divider, and
 * recomputes only what the dirty bits in mDirtyFlags mark. setViewModel and invalidateAll set bits
 * and request a rebind. executeBindings takes and clears the bits under the lock, works out
 * visibility and text from the file and the view model, and pushes them to the views. Bit 0x4
 * means a full rebind and 0x2 means the view model changed; 0x10 or 0x8 is set during a pass to
 * record whether the file is a child file.
 */
package app.documents.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.android.DocumentType
import adapters.TextBindingAdapter
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import documents2.DocumentFileIcons
import java.util.Locale

class DocumentItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : DocumentFileBinding(null, root, bindings[3] as MaterialButton?, bindings[2] as AppCompatImageView?, bindings[4] as MaterialTextView?, bindings[5] as MaterialTextView?, bindings[1] as View?) {
    /**
     * Starts at -1, so every bit is set before the first invalidateAll; every read and write of it
     * happens under synchronized(this).
     */
    var mDirtyFlags: Long = -1

    /**
     * Collects six views from root into the array whose indexes the primary constructor casts.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 6, null, null))

    /**
     * Clears the tags of the bound views, registers this binding on the root under
     * R.id.dataBinding, and schedules a first full bind.
     */
    init {
        downloadButton.setTag(null)
        iconView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        nameView.setTag(null)
        sizeView.setTag(null)
        divider.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * No observable fields are tracked, so a field change never marks anything dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setViewModel(
        ViewModel: DocumentsListViewModel?
    ) {
        this.viewModel = ViewModel
        synchronized(this)  {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    protected override fun executeBindings() {
        var isDocumentFileTypeEquals: Boolean = false
        var isDocumentFileParentFolder: Boolean = false
        var isDocumentFileIsChildFile: Boolean = false
        var isViewModelShowChildFilesTheme: Boolean = false
        var StringDocumentFileFileExtension: String? = null
        var StringDocumentFileFileSize: String? = null
        var StringDocumentFileName: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val DocumentFile: DocumentFile? = this.documentFile
        val ViewModel: DocumentsListViewModel? = this.viewModel
        if ((dirtyFlags and 0x7L) != 0L) {
            if ((dirtyFlags and 0x5L) != 0L) {
                if (DocumentFile != null) {
                    StringDocumentFileName = DocumentFile.name
                    isDocumentFileIsChildFile = DocumentFile.childFile
                    StringDocumentFileFileSize = DocumentFile.fileSize
                }
                if ((dirtyFlags and 0x5L) != 0L) {
                    // A child file sets 0x10, which later makes the pass read parentFolder;
                    // otherwise 0x8 is set and parentFolder stays false.
                    if (isDocumentFileIsChildFile) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                }
            }
            if (DocumentFile != null) {
                StringDocumentFileFileExtension = DocumentFile.fileExtension
            }
            if (ViewModel != null) {
                // The download button shows unless the extension starts with "htm" in any letter
                // case, so "HTML" hides it and a null extension shows it; with no view model it
                // stays hidden.
                isViewModelShowChildFilesTheme = !(StringDocumentFileFileExtension?.lowercase(Locale.getDefault())?.startsWith("htm", false) ?: false)
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                val type = StringDocumentFileFileExtension
                // A null extension counts as true; otherwise nameView shows only when
                // DocumentType.LINK matches neither the extension nor the mime type check.
                isDocumentFileTypeEquals = type == null || !(DocumentType.LINK.matchesExtension(type) || DocumentType.LINK.matchesMimeType(type))
            }
        }
        if ((dirtyFlags and 0x10L) != 0L && DocumentFile != null) {
            isDocumentFileParentFolder = DocumentFile.parentFolder
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // The divider shows only for a child file whose parentFolder is also true.
            isDocumentFileIsChildFile = isDocumentFileIsChildFile && isDocumentFileParentFolder
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewBindingAdapters.setVisible(this.downloadButton, isViewModelShowChildFilesTheme)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            DocumentFileIcons.bindFileIcon(this.iconView, StringDocumentFileFileExtension)
            ViewBindingAdapters.setVisible(this.nameView, isDocumentFileTypeEquals)
            TextBindingAdapter.setText(this.nameView, StringDocumentFileFileSize)
            TextBindingAdapter.setText(this.sizeView, StringDocumentFileName)
            ViewBindingAdapters.setVisible(this.divider, isDocumentFileIsChildFile)
        }
    }
    /**
     * Returns true while any dirty bit is set, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Variable id 46 is the view model; any other id is rejected with false.
        if (46 == variableId) {
            setViewModel(variable as DocumentsListViewModel?)
            return true
        }
        return false
    }
}
