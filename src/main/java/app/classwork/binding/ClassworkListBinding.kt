/*
 * Binds the classwork list screen to its view model: teacher name, count chip, empty and loading
 * placeholders, and the chip and pull-to-refresh listeners. Five LiveData sources are registered
 * as local fields 0 to 4 (listState, loadingState, items, details, countedItems), and a change in
 * each sets one bit from 0x1 to 0x10; invalidateAll sets 0x40. executeBindings takes the flags
 * under synchronized(this), reads the dirty sources and adds derived bits 0x80 to 0x1000 for
 * loading, loaded and has-count, which decide whether listState and items are read at all.
 */
package app.classwork.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.TextBindingAdapter
import app.callbacks.ClickHandler
import model.AssignmentDetails
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.badges.AssignmentBadge
import app.session2.ItemList
import classwork.ClassworkActionHandler
import classwork.ClassworkCloseAction
import classwork.PageSelectionListener
import com.branelor.core.ui.customviews.PlaceHolderView
import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

/**
 * Slots 1 to 6, 9, 10 and 16 go to the base class as typed views; the other id slots are only cast
 * in init, and slot 0 is the CoordinatorLayout root.
 */
class ClassworkListBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : ClassworkBindingBase(
    null,
    view,
    bindings[3] as Chip,
    bindings[16] as ImageView,
    bindings[4] as MaterialTextView,
    bindings[6] as ConstraintLayout,
    bindings[10] as RecyclerView,
    bindings[2] as SwipeRefreshLayout,
    bindings[9] as TabLayout,
    bindings[1] as MaterialTextView,
    bindings[5] as WaitListProgress
), ClassworkActionHandler, PageSelectionListener {
    @JvmField
    var mDirtyFlags: Long
    @JvmField
    val closeAction: ClassworkCloseAction
    @JvmField
    val clickListener: ClickHandler

    /**
     * 17 slots: tagged views 0 to 6 and id-mapped views 7 to 16.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 17, null, viewsWithIds))

    // Serves both the chip click and the pull-to-refresh callback
    override fun onItemSelected(index: Int) {
        // The index is ignored; with no view model the call does nothing.
        val vm = viewModel
        if (vm != null) {
            vm.actions.onClick.invoke()
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var isLoading = false
        var isLoaded = false
        var hasCount = false
        var mainTeacherName: String? = null
        val vm = viewModel
        // Mask 0x7F covers the five source bits plus 0x20 and 0x40; with none dirty, all source
        // reads are skipped.
        val viewModelDirty = dirtyFlags and 0x7F.toLong()
        if (viewModelDirty != 0L.toLong()) {
            // Mask 0x66 includes the items bit 0x4, so a change in the list also re-reads the
            // loading state and recomputes the placeholders.
            val loadingStateDirty = dirtyFlags and 0x66.toLong()
            if (loadingStateDirty != 0L.toLong()) {
                val lvs = vm?.loadingState
                updateLiveDataRegistration(1, lvs)
                val vs = lvs?.value as ValueSource?
                isLoading = vs is LoadingUiState
                isLoaded = vs is SuccessUiState
                if (loadingStateDirty != 0L.toLong()) {
                    val loadingFlag: Long
                    if (isLoading) {
                        // Derived bits: 0x100 when loading or 0x80 when not, then 0x1000 when
                        // loaded or 0x800 when not; later steps test these bits instead of the
                        // source values.
                        loadingFlag = 256.toLong()
                    } else {
                        loadingFlag = 128.toLong()
                    }
                    dirtyFlags = dirtyFlags or loadingFlag
                }
                if (dirtyFlags and 0x66.toLong() != 0L.toLong()) {
                    val successFlag: Long
                    if (isLoaded) {
                        successFlag = 4096.toLong()
                    } else {
                        successFlag = 2048.toLong()
                    }
                    dirtyFlags = dirtyFlags or successFlag
                }
            }
            val detailsDirty = dirtyFlags and 0x68.toLong()
            if (detailsDirty != 0L.toLong()) {
                val lad = vm?.details
                updateLiveDataRegistration(3, lad)
                val adv = lad?.value as AssignmentDetails?
                val teacher = adv?.classTeachers?.firstOrNull()
                mainTeacherName = teacher
            } else {
                // Used only under mask 0x68 below, so this null never reaches the view.
                mainTeacherName = null
            }
            val countDirty = dirtyFlags and 0x71.toLong()
            if (countDirty != 0L.toLong()) {
                val liv = vm?.countedItems
                updateLiveDataRegistration(4, liv)
                val itemsv = liv?.value as AssignmentBadge?
                hasCount = (itemsv?.count ?: 0) > 0
                if (countDirty != 0L.toLong()) {
                    val countFlag: Long
                    if (hasCount) {
                        countFlag = 1024.toLong()
                    } else {
                        countFlag = 512.toLong()
                    }
                    dirtyFlags = dirtyFlags or countFlag
                }
            } else {
                hasCount = false
            }
        }
        var chipVisible: Boolean
        // listState is read and registered only when the count is positive (bit 0x400).
        if (dirtyFlags and 0x400.toLong() != 0L.toLong()) {
            val lvs2 = vm?.listState
            updateLiveDataRegistration(0, lvs2)
            val vs2 = lvs2?.value as ValueSource?
            chipVisible = vs2 is SuccessUiState
        } else {
            chipVisible = false
        }
        var listEmpty: Boolean
        // Mask 0x1100 means loading (0x100) or loaded (0x1000): items are read only in those
        // states, and a null list counts as not empty.
        if (dirtyFlags and 0x1100.toLong() != 0L.toLong()) {
            val li = vm?.items
            updateLiveDataRegistration(2, li)
            val list = li?.value as ItemList?
            listEmpty = if (list != null) {
                list.isEmpty()
            } else {
                false
            }
        } else {
            listEmpty = false
        }
        val placeholdersDirty = dirtyFlags and 0x66.toLong()
        var loadingPlaceholder = false
        if (placeholdersDirty != 0L.toLong()) {
            // Example: loading with an empty list shows the loading placeholder and hides the
            // empty views; loaded and empty shows emptyPlaceholder and emptyHint; a non-empty
            // list, or a state that is neither loading nor loaded, hides all three.
            if (isLoading && listEmpty) {
                loadingPlaceholder = listEmpty
            } else {
                loadingPlaceholder = false
            }
            if (!isLoaded) {
                listEmpty = false
            }
        } else {
            listEmpty = false
        }
        val chipDirty = dirtyFlags and 0x71.toLong()
        // Chip shows only for a positive count with a SuccessUiState listState: count 3 with a
        // loaded list is visible, count 0 hides it without reading listState.
        if (chipDirty == 0L.toLong() || !hasCount) {
            chipVisible = false
        }
        if (chipDirty != 0L.toLong()) {
            ViewBindingAdapters.setVisible(chip, chipVisible)
        }
        // Bit 0x40 comes from invalidateAll, so both listeners are attached on full rebinds.
        if (dirtyFlags and 0x40.toLong() != 0L.toLong()) {
            chip.setOnClickListener(clickListener)
            // The spinner is stopped at once, before closeAction runs, so it does not wait for the
            // action to finish.
            refreshLayout.setOnRefreshListener { refreshLayout.isRefreshing = false; closeAction.invoke() }
        }
        if (placeholdersDirty != 0L.toLong()) {
            ViewBindingAdapters.setVisible(emptyPlaceholder, listEmpty)
            ViewBindingAdapters.setVisible(emptyHint, listEmpty)
            ViewBindingAdapters.setVisible(placeholder, loadingPlaceholder)
        }
        // Same mask as the details read, so mainTeacherName is current whenever it is written.
        if (dirtyFlags and 0x68.toLong() != 0L.toLong()) {
            TextBindingAdapter.setText(teacherName, mainTeacherName)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with 0x40 alone, which lies in every source mask, so all sources are
     * re-read on the scheduled rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * Routes each registered local field id to its bit handler; ids outside 0 to 4 report no
     * change.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeListState(observable as LiveData<*>?, fieldId)
            }
            1 -> {
                observable as LiveData<*>?
                return onChangeListLoadingState(fieldId)
            }
            2 -> {
                observable as LiveData<*>?
                return onChangeEmptyState(fieldId)
            }
            3 -> {
                observable as LiveData<*>?
                return onChangeSearchState(fieldId)
            }
            4 -> {
                observable as LiveData<*>?
                return onChangeAssignmentDetails(fieldId)
            }
        }
        return false
    }

    /**
     * fieldId 0 means a whole new value: each handler sets its own bit and returns true to request
     * a rebind, and other ids return false.
     */
    private fun onChangeListState(listState: LiveData<*>?, fieldId: Int): Boolean {
        var i = false
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
            i = true
        }
        return i
    }

    fun onChangeListLoadingState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2.toLong()
            }
            return true
        }
        return false
    }

    fun onChangeEmptyState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4.toLong()
            }
            return true
        }
        return false
    }

    fun onChangeSearchState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8.toLong()
            }
            return true
        }
        return false
    }

    fun onChangeAssignmentDetails(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10.toLong()
            }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        /**
         * Views located by id rather than binding tag, into slots 7 to 16.
         */
        init {
            viewsWithIds.put(R.id.toolbar, 7)
            viewsWithIds.put(R.id.tv_title, 8)
            viewsWithIds.put(R.id.tabLayout_assignments, 9)
            viewsWithIds.put(R.id.rv_assignments, 10)
            viewsWithIds.put(R.id.iv_avatar, 11)
            viewsWithIds.put(R.id.tv_teacher, 12)
            viewsWithIds.put(R.id.tv_date, 13)
            viewsWithIds.put(R.id.tv_title_placeholder, 14)
            viewsWithIds.put(R.id.tv_instructions, 15)
            viewsWithIds.put(R.id.ivTranslatedByGoogle, 16)
        }
    }

    init {
        // Views without binding expressions are only type-checked
        bindings[11] as PlaceHolderView
        bindings[7] as AppBarLayout
        bindings[13] as PlaceHolderView
        bindings[15] as PlaceHolderView
        bindings[12] as PlaceHolderView
        bindings[8] as MaterialTextView
        bindings[14] as PlaceHolderView
        // Both callbacks are built with this binding as their target; executeBindings attaches
        // them under bit 0x40.
        closeAction = ClassworkCloseAction(this)
        clickListener = ClickHandler(2, 5, this)
        // Replaced by invalidateAll below with 0x40, which also requests the first rebind.
        mDirtyFlags = -1.toLong()
        chip.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        emptyPlaceholder.setTag(null)
        emptyHint.setTag(null)
        refreshLayout.setTag(null)
        teacherName.setTag(null)
        placeholder.setTag(null)
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Accepts no variable by id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }
}
