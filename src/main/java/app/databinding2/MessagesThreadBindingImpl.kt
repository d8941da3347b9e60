/*
 * Binds the chat thread screen. The header shows the view model's current thread, with a text
 * appearance taken from the filter or sort index. The container's visibility follows the thread
 * status, and the toolbar's navigation click is wired once. Two LiveData values of the view model
 * are observed as local fields 0 and 1, and their changes reach onFieldChange and mark bits 0x1
 * and 0x2. Setters mark 0x4 (sort), 0x8 (filter) and 0x10 (view model), invalidateAll marks 0x20,
 * and executeBindings consumes the bits to touch only the affected views.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import callbacks.IndexListener
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.header.ChatHeaderTextView
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.chip.ChipGroup
import app.callbacks.ClickHandler

/**
 * The base class receives views from the 16-slot tags array by index. Slot 0 is the root layout,
 * and slots 4, 7, 10 and 11 are mapped but not passed on.
 */
class MessagesThreadBindingImpl private constructor(root: View, tags: Array<Any?>) :
    ChatThreadBinding(null, root, tags[8] as ChipGroup, tags[15] as SenderCenterBox, tags[2] as ChatHeaderTextView, tags[6] as ImageView, tags[3] as ConstraintLayout, tags[9] as AppCompatTextView, tags[14] as RecyclerView, tags[13] as RecyclerView, tags[12] as androidx.appcompat.widget.SearchView, tags[1] as androidx.appcompat.widget.Toolbar, tags[5] as TextView),
    IndexListener {

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds))

    // Bit set of the bindings that still have to be evaluated.
    private var mDirtyFlags: Long = -1L
    /**
     * Navigation click handler, built in init with this binding as its IndexListener and attached
     * to the toolbar on a full refresh.
     */
    private val mCallback2: ClickHandler

    init {
        headerText.setTag(null)
        (tags[0] as ConstraintLayout).setTag(null)
        container.setTag(null)
        toolbar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback2 = ClickHandler(1, 4, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 46 is taken. A value of another type becomes null through the safe
        // cast, yet true is still returned.
        if (variableId != 46) return false
        viewModel = variable as? MessagesThreadViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        requestRebind()
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwriting with 0x20 is enough, because every mask tested in executeBindings
            // includes 0x20.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the current thread
        // and 1 for the thread status.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCurrentThread(`object`, fieldId)
            }
            1 -> {
                return onChangeViewModelState(`object`, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelCurrentThread(`object`: Any?, fieldId: Int): Boolean {
        // fieldId 0 means the whole value changed. Returning true after marking 0x1 lets the
        // library schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelState(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setFilterIndex(filterIndex: Int?) {
        this.filterIndex = filterIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    override fun setSortIndex(sortIndex: Int?) {
        this.sortIndex = sortIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    override fun onIndexChanged(index: Int) {
        val viewModelOnClickHandler = this.viewModel
        if (viewModelOnClickHandler != null) {
            // Each press stores a new Any, so the value differs from the previous one. A null view
            // model ignores the press.
            viewModelOnClickHandler.errorState.value = Any()
        }
    }

    override fun executeBindings() {
        var textAppearanceId: Int = 0
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The flags are snapshotted and cleared together, so changes made during the pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val sortIndex = this.sortIndex
        val filterIndex = this.filterIndex
        val viewModel: MessagesThreadViewModel? = this.viewModel

        var isGroupId: Boolean = false
        var threadUI: ThreadUI? = null
        var threadStatus: Boolean? = null

        // 0x3f covers every input bit, so this block runs whenever any input changed.
        if ((dirtyFlags and 0x3fL) != 0L) {

            if ((dirtyFlags and 0x3dL) != 0L) {
                val currentThread = viewModel?.thread
                // Re-registering slot 0 against the view model's present thread LiveData, or
                // against null, keeps the observer on the right source. Its value may be null
                // before a thread loads.
                updateLiveDataRegistration(0, currentThread)
                threadUI = if (currentThread != null) currentThread.value else null
                if (threadUI != null) {
                    isGroupId = threadUI.isGroupChat()
                }
                else
                    isGroupId = false
                if ((dirtyFlags and 0x3dL) != 0L) {
                    if (isGroupId) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
            }

            if ((dirtyFlags and 0x32L) != 0L) {
                val state = viewModel?.distinctThreadStatus
                // Slot 1 observes distinctThreadStatus; with no view model, threadStatus stays
                // null.
                updateLiveDataRegistration(1, state)
                if (state != null) {
                    threadStatus = state.value
                }
            }
        }
        if ((dirtyFlags and 0x3dL) != 0L) {
            // Group chats use filterIndex and other chats use sortIndex, and a null index unboxes
            // to 0. Example: a group chat with filterIndex 7 and sortIndex 3 yields 7.
            textAppearanceId = ViewDataBinding.safeUnbox(if (isGroupId) filterIndex else sortIndex)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // Mask 0x31 leaves out the index bits 0x4 and 0x8, so changing only the sort or filter
            // index does not reassign the header's thread.
            headerText.thread = threadUI
        }
        // setTextAppearance(int) without a Context exists only from API 23, so older devices keep
        // the appearance set in the layout.
        if ((dirtyFlags and 0x3dL) != 0L && (ViewDataBinding.getBuildSdkInt() >= 23)) {
            headerText.setTextAppearance(textAppearanceId)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            // A null status is passed to setVisible unchanged.
            ViewBindingAdapters.setVisible(container, threadStatus)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // The listener is attached only on a full refresh, because the handler never changes
            // after init.
            toolbar.setNavigationOnClickListener(mCallback2)
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray?
        init {
            val viewsWithIds: SparseIntArray? = SparseIntArray().apply {
                // Views without binding expressions fill slots 4 to 15; slots 1 to 3 hold the
                // views whose tags init clears.
                put(R.id.appBarLayout, 4)
                put(R.id.translationAtribution, 5)
                put(R.id.ivGoogleAttribution, 6)
                put(R.id.toLabel, 7)
                put(R.id.chipGroup, 8)
                put(R.id.recipientSearchEditText, 9)
                put(R.id.topBarrier, 10)
                put(R.id.bottomBarrier, 11)
                put(R.id.search_view_contacts, 12)
                put(R.id.rvRecipient, 13)
                put(R.id.rvMessages, 14)
                put(R.id.container_form, 15)
            }
            sViewsWithIds = viewsWithIds
        }
    }
}
