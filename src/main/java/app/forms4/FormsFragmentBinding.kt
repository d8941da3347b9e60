/*
 * Binds the forms screen to the form held in FormsViewModel's LiveData, showing its intro
 * description, intro title and name in three text views. Pending changes are kept as bits in
 * mDirtyFlags under a lock. invalidateAll or a LiveData change sets bits, and executeBindings
 * takes and clears them, re-registers the LiveData observer and pushes the form's fields to the
 * views. Views come from an array that mapBindings fills by index, and sViewsWithIds gives the
 * index of each view that has an id.
 */
package app.forms4

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import adapters.TextBindingAdapter
import adapters.ViewBindingAdapters
import com.branelor.media.forms.ui.FormsViewModel
import com.branelor.ruralvista.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import app.forms3.Form

/**
 * Each cast depends on the slot: 4 to 9 match sViewsWithIds, while 0 to 3 are views that have no
 * entry there.
 */
class FormsFragmentBinding private constructor (root: View, bindings: Array<Any?>) : FormsBinding(
    null,
    root,
    bindings[6] as AppBarLayout,
    bindings[9] as MaterialButton,
    bindings[5] as ConstraintLayout,
    bindings[8] as FrameLayout,
    bindings[0] as CoordinatorLayout,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[3] as TextView
) {
    /**
     * Bit 0x1 marks a form LiveData change and 0x4 a full invalidation; the initial -1 marks
     * everything as dirty.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        // Slots 7 and 4 are cast but not kept, so a view of another type in those slots throws
        // ClassCastException.
        bindings[7] as ConstraintLayout
        bindings[4] as NestedScrollView
        this.formsCoordinatorLayout.setTag(null)
        this.primaryText.setTag(null)
        this.secondaryText.setTag(null)
        this.tertiaryText.setTag(null)
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Collects 10 views under root into the array that the primary constructor casts by index.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 10, null, sViewsWithIds))

    override fun invalidateAll() {
        // Replaces any pending bits with 0x4 alone; the next pass still refreshes every field
        // because executeBindings tests the mask 0x7.
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the form LiveData registered in executeBindings, and any other id is
        // ignored.
        when (localFieldId) {
            0 -> {
                return onChangeForm(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeForm(formLiveData: LiveData<*>?, fieldId: Int): Boolean {
        // Only field id 0 counts as a change: it marks bit 0x1 and returns true to report it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var introTitle: String? = null
        var fontColor: String? = null
        var formName: String? = null
        var introDescription: String? = null
        var hasIntroTitle: Boolean = false
        var hasIntroDescription: Boolean = false
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val formObj: FormsViewModel? = mViewModel

        // Mask 0x7 covers bits 0x1, 0x2 and 0x4, so a LiveData change and invalidateAll both
        // refresh all fields.
        if ((dirtyFlags and 0x7L) != 0L) {
                val formLiveData = formObj?.form
                updateLiveDataRegistration(0, formLiveData)
                // A null view model, LiveData or value leaves all four strings null. A null title
                // or description then gives a false flag, so only an empty string hides its view.
                val formModel = formLiveData?.value as Form?

                if (formModel != null) {
                    // read form.introTitle
                    introTitle = formModel.introTitle
                    // read form.fontColor
                    fontColor = formModel.fontColor
                    // read form.name
                    formName = formModel.name
                    // read form.introDescription
                    introDescription = formModel.introDescription
                }


                // read form.introTitle.isEmpty()
                hasIntroTitle = introTitle?.isEmpty() ?: false
                // read form.introDescription.isEmpty()
                hasIntroDescription = introDescription?.isEmpty() ?: false
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewBindingAdapters.setGone(this.primaryText, hasIntroDescription)
            TextBindingAdapter.setText(this.primaryText, introDescription)
            ViewBindingAdapters.setGone(this.secondaryText, hasIntroTitle)
            TextBindingAdapter.setText(this.secondaryText, introTitle)
            // The title colour changes only when fontColor is present, otherwise the previous
            // colour stays. Color.parseColor throws IllegalArgumentException for a string it
            // cannot read.
            if (!fontColor.isNullOrEmpty()) {
                this.secondaryText.setTextColor(Color.parseColor(fontColor))
            }
            TextBindingAdapter.setText(this.tertiaryText, formName)
        }
    }

    /**
     * Declares no variables, so every call reports the variable as unknown.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.sv_forms_fragment, 4)
            sViewsWithIds.put(R.id.cl_forms_fragment_container, 5)
            sViewsWithIds.put(R.id.appBarLayout, 6)
            sViewsWithIds.put(R.id.collapsingToolbarLayout, 7)
            sViewsWithIds.put(R.id.cl_forms_status_message_fragment, 8)
            sViewsWithIds.put(R.id.b_forms_status_message, 9)
        }
    }

}
