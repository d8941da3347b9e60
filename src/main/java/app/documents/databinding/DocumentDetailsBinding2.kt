/*
 * Binds a document's details, read from a view model's LiveData, to a detail screen's toolbar,
 * text views and buttons. The constructor maps the root view into a 21-slot array and passes the
 * bound views to the base class, and init then schedules a full rebind. dirtyFlags is a bitmask of
 * pending work: a LiveData change sets bit 1 and invalidateAll sets bit 8. executeBindings reads
 * and clears that mask under a lock, then refreshes only the view groups whose mask bits are set.
 */
package app.documents.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.branelor.materials.documents.ui.models.DocumentDetail
import com.branelor.materials.documents.ui.models.Owner
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import app.core.orFalse
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Hands views from the mapped array to the base constructor in the order it takes them; slot 0,
 * the root CoordinatorLayout, is only used below.
 */
class DocumentDetailsBinding2 private constructor(container: View, bindings: Array<Any?>) :
    DocumentDetailsBinding(
        null, container, bindings[12] as MaterialTextView?, bindings[4] as AppCompatImageView?,
        bindings[8] as AppCompatImageView?, bindings[10] as MaterialTextView?, bindings[3] as MaterialTextView?,
        bindings[7] as MaterialTextView?, bindings[2] as MaterialTextView?, bindings[11] as MaterialTextView?,
        bindings[1] as MaterialToolbar?, bindings[6] as MaterialTextView?, bindings[5] as MaterialTextView?,
        bindings[9] as MaterialTextView?
    ) {
    /**
     * Starts with every bit set, but init's invalidateAll replaces this with 8 before any binding
     * pass runs.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * 21 slots hold the 13 bound views at indices 0 to 12 and the 8 id-only views from VIEW_ID_MAP
     * at indices 13 to 20.
     */
    constructor(container: View) : this(container, ViewDataBinding.mapBindings(null, container, 21, null, VIEW_ID_MAP))

    init {
        titleView.setTag(null)
        shareButton.setTag(null)
        downloadButton.setTag(null)
        nameView.setTag(null)
        sizeView.setTag(null)
        dateView.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        ownerView.setTag(null)
        typeView.setTag(null)
        toolbar.setTag(null)
        extensionView.setTag(null)
        pathView.setTag(null)
        descriptionView.setTag(null)
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from that view.
        container.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Local id 0 is the LiveData registered in executeBindings; any other id returns false and
     * triggers no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onDocumentDetailChange(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 means the whole value changed; bit 1 falls inside mask 13, so the next pass
     * refreshes all detail views.
     */
    private fun onDocumentDetailChange(flow: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns 8 rather than OR-ing it in; bit 8 lies in both masks 13 and 10, so every block runs
     * on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        super.requestRebind()
    }

    override fun executeBindings() {
        var flags = 0L
        var toolbarTitle: String? = null
        var fileName: String? = null
        var size: String? = null
        var fileSize: String? = null
        var createdAt: String? = null
        var isFolder = false
        var hasOwner = false
        var hasOwnerName = false
        var hasOwnerEmail = false
        var hasGroups = false
        var groups: String? = null
        var ownerName: String? = null
        var ownerEmail: String? = null
        var ownerAvatar: String? = null
        var fileMetadata: DocumentDetail? = null
        // Clearing under the same lock lets a change that arrives during binding set fresh bits
        // for the following pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = this.viewModel
        // 13 is bits 1, 4 and 8; for example, a LiveData change leaves flags at 1, and 1 and 13 is
        // 1, so this block runs.
        val dirty13 = flags and 13
        if (dirty13 != 0L) {
            var liveDataValue: LiveData<*>? = null
            if (viewModel != null) {
                liveDataValue = viewModel.documentDetail
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when there is none,
            // which routes changes to onFieldChange.
            updateLiveDataRegistration(0, liveDataValue)
            if (liveDataValue != null) {
                fileMetadata = liveDataValue.value as DocumentDetail?
            }
            var owner: Owner? = null
            // With no detail loaded, every field stays null or false, so texts are cleared, the
            // optional views are hidden and the file strings are used.
            if (fileMetadata != null) {
                owner = fileMetadata.owner
                size = fileMetadata.size
                createdAt = fileMetadata.createdAt
                isFolder = fileMetadata.isFolder
                fileName = fileMetadata.name
                groups = fileMetadata.groups
            }
            if (dirty13 != 0L) {
                flags = if (isFolder) flags or 32L or 128L else flags or 16L or 64L
            }
            if (owner != null) {
                ownerName = owner.name
                ownerAvatar = owner.avatar
                ownerEmail = owner.email
            }
            fileSize = nameView.getResources().getString(if (isFolder) R.string.folder_size else R.string.file_size)
            toolbarTitle = toolbar.getResources().getString(if (isFolder) R.string.folder_title else R.string.file_title)
            // Null and empty count alike; for example, groups set to "" gives hasGroups false.
            val groupsEmpty = groups?.isEmpty() ?: true
            val ownerNameEmpty = ownerName?.isEmpty() ?: true
            hasGroups = !groupsEmpty
            val ownerEmailEmpty = ownerEmail?.isEmpty() ?: true
            hasOwnerName = !ownerNameEmpty
            hasOwnerEmail = !ownerEmailEmpty
            // Both parts must be present: a name of "A" with a null email gives false, which hides
            // shareButton.
            hasOwner = hasOwnerEmail and hasOwnerName
        }
        // The bits OR-ed in above all lie outside 13, so this holds exactly when the block above
        // ran.
        val dirtySize = flags and 13
        if (dirtySize != 0L) {
            TextViewBindingAdapter.setText(titleView, createdAt)
            ViewBindingAdapters.setVisible(shareButton, hasOwner)
            ViewBindingAdapters.loadAvatar(shareButton, ownerAvatar, ownerName, null, null, null)
            ViewBindingAdapters.setVisible(downloadButton, hasGroups)
            TextViewBindingAdapter.setText(nameView, fileSize)
            // Links have no size, so the size label and value are hidden for them
            nameView?.setVisibility(if (fileMetadata?.mimeType == "link") View.GONE else View.VISIBLE)
            ViewBindingAdapters.setVisible(dateView, hasGroups)
            TextViewBindingAdapter.setText(ownerView, fileName)
            TextViewBindingAdapter.setText(typeView, size)
            // When no detail is loaded, mimeType is null, so this view and nameView both stay
            // visible.
            typeView?.setVisibility(if (fileMetadata?.mimeType != "link") View.VISIBLE else View.GONE)
            toolbar.setTitle(toolbarTitle)
            ViewBindingAdapters.setVisible(extensionView, hasOwnerEmail)
            TextViewBindingAdapter.setText(extensionView, ownerEmail)
            ViewBindingAdapters.setVisible(pathView, hasOwnerName)
            TextViewBindingAdapter.setText(pathView, ownerName)
            ViewBindingAdapters.setVisible(descriptionView, hasGroups)
            TextViewBindingAdapter.setText(descriptionView, groups)
        }
        val dirty10 = flags and 10
        // 10 is bits 2 and 8, so a full invalidation refreshes this label, while a LiveData change
        // alone does not.
        if (dirty10 != 0L) {
            val label: MaterialTextView? = sizeView
            if (label != null) {
                val visibilityText = when {
                    null.orFalse() -> label.getContext()?.getString(R.string.uploaded_by)
                    "" == "forms" -> label.getContext()?.getString(R.string.created_by)
                    else -> label.getContext()?.getString(R.string.uploaded_by)
                }
                label.setText(visibilityText)
            }
        }
    }


    companion object {
        // Views that have ids but no binding expressions, with their index in the mapped bindings
        @JvmField
        val VIEW_ID_MAP = SparseIntArray()

        init {
            // Indices continue after the 13 bound views, filling slots 13 to 20.
            VIEW_ID_MAP.put(R.id.appBarLayout, 13)
            VIEW_ID_MAP.put(R.id.cl_staff_container, 14)
            VIEW_ID_MAP.put(R.id.label_name_tv, 15)
            VIEW_ID_MAP.put(R.id.label_date_added_tv, 16)
            VIEW_ID_MAP.put(R.id.label_scheduled_tv, 17)
            VIEW_ID_MAP.put(R.id.scheduled_tv, 18)
            VIEW_ID_MAP.put(R.id.label_closed_tv, 19)
            VIEW_ID_MAP.put(R.id.closed_tv, 20)
        }
    }

    /**
     * Returns false for every id, so nothing can be set through this generic path; viewModel is
     * read from the base class.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }
}
