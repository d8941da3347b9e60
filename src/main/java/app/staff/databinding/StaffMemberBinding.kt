/*
 * Binds one staff member row. The constructor hands the mapped views to StaffListBinding by slot
 * index. Setting the buttons view model, a change in its errorState LiveData, or invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * flags under the lock, re-registers the LiveData, and copies the StaffMemberUI fields into the
 * views. The phone, department, title and link views are hidden when their value is empty.
 */
package app.staff.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import adapters.TextBindingAdapter
import app.image.DrawableLoader
import app.staff.ui.ButtonsViewModel
import app.ui.extractLastMatch
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.ruralvista.R

/**
 * os holds the mapped views by slot: 0 is the root ConstraintLayout, 8 is the buttons list, and 1
 * to 7 are the avatar and text views passed on to the base class.
 */
class StaffMemberBinding private constructor(
    view: View,
    os: Array<Any?>
) : StaffListBinding(null, view, os[8] as RecyclerView, os[1] as ImageView, os[4] as TextView, os[3] as TextView, os[2] as TextView, os[6] as TextView, os[5] as TextView, os[7] as TextView) {

    /**
     * Maps 9 slots in total, and sViewsWithIds fixes which slot the buttons list gets.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 9, null, sViewsWithIds))

    /**
     * Bit 1 means the errorState value changed, bit 2 means the view model was set, and bit 4
     * means everything was invalidated. The starting value of -1 sets every bit, and the field is
     * only touched inside synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    companion object {
        val sViewsWithIds = SparseIntArray().also {
            it.put(R.id.rv_staff_buttons, 8)
        }
    }

    init {
        val constraintLayout = os[0] as ConstraintLayout
        // The tags are cleared so the views hold no stale data, and the root then points back to
        // this binding through R.id.dataBinding.
        constraintLayout.tag = null

        this.avatarImage.tag = null
        this.departmentText.tag = null
        this.lastNameText.tag = null
        this.firstNameText.tag = null
        this.phoneText.tag = null
        this.titleText.tag = null
        this.linkText.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Only local field 0 is watched; it is the errorState LiveData registered in executeBindings.
     * Any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeAdapterErrorState(fieldId, value as MutableLiveData<*>)
    }

    private fun onChangeAdapterErrorState(fieldId: Int, errorState: MutableLiveData<*>): Boolean {
        // field id 0 stands for a change of every property
        return when (fieldId == 0) {
            true -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                true
            }
            else -> false
        }
    }

    protected override fun executeBindings() {
        var adapterErrorStateGetValue: StaffMemberUI? = null
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var str5: String? = null
        var str6: String? = null
        var str7: String? = null
        var str8: String? = null
        var str9: String? = null
        var isEmpty = false
        var isEmpty2 = false
        var isEmpty3 = false
        // The flags are read and reset in one locked step, so a change that arrives during binding
        // sets fresh bits and triggers another pass.
        val j = synchronized(this) {
            val dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            dirtyFlags
        }
        val staffMemberAdapterVM = this.mAdapter
        // The mask 7 covers bits 1, 2 and 4, so any of them leads to a full rebind of every view.
        val j2 = j and 7
        if (j2 != 0L) {
            val adapterErrorState = staffMemberAdapterVM?.errorState
            // This re-observes whichever errorState the current view model holds, so its later
            // changes come back through onFieldChange with local id 0.
            updateLiveDataRegistration(
                0,
                adapterErrorState
            )
            // If there is no view model or no value, every string stays null.
            adapterErrorStateGetValue = adapterErrorState?.value as StaffMemberUI?
            if (adapterErrorStateGetValue != null) {
                str2 = adapterErrorStateGetValue.fullName
                str3 = adapterErrorStateGetValue.phoneNumber
                str4 = adapterErrorStateGetValue.first
                str8 = adapterErrorStateGetValue.department
                str7 = adapterErrorStateGetValue.link
                str6 = adapterErrorStateGetValue.last
                str5 = adapterErrorStateGetValue.avatar
                str9 = adapterErrorStateGetValue.title
            }
            str = this.avatarImage.resources.getString(R.string.avatar_description, str2)
            // Null counts as not empty, so a missing phone, department or title leaves its view
            // visible with null text. Only an empty string hides it.
            isEmpty = str3?.isEmpty() ?: false
            isEmpty2 = str8?.isEmpty() ?: false
            isEmpty3 = str9?.isEmpty() ?: false
        }
        if (j2 != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatarImage.contentDescription = str
            }
            DrawableLoader.loadAvatar(this.avatarImage, str5, str4, str6)
            this.departmentText.visibility = if (isEmpty2) View.GONE else View.VISIBLE
            TextBindingAdapter.setText(this.departmentText, str8)
            TextBindingAdapter.setText(this.lastNameText, str6)
            TextBindingAdapter.setText(this.firstNameText, str4)
            this.phoneText.visibility = if (isEmpty) View.GONE else View.VISIBLE
            TextBindingAdapter.setText(this.phoneText, str3)
            this.titleText.visibility = if (isEmpty3) View.GONE else View.VISIBLE
            TextBindingAdapter.setText(this.titleText, str9)
            // The link's visibility depends on what extractLastMatch returns, and its text is
            // written only when linkText is not a Button.
            val lastMatch = str7.extractLastMatch()
            val handler5: TextView = this.linkText
            if (handler5 !is Button && handler5 is TextView) {
                handler5.text = lastMatch
            }
            this.linkText.visibility =
                if (lastMatch.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun setViewModel(viewModel: ButtonsViewModel) {
        // Variable id 0 is the only binding variable, so this just forwards to setVariable.
        setVariable(0, viewModel)
    }

    // The binding's one variable is the buttons view model (its error state holds the staff member shown)
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any ButtonsViewModel is accepted whatever variableId is passed. Other values return
        // false and leave the flags unchanged.
        if (variable is ButtonsViewModel) {
            this.mAdapter = variable
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            requestRebind()
            return true
        }
        return false
    }

    /**
     * This stays true until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns bit 4 and replaces the other bits, which is enough because
            // executeBindings rebinds on any of the three bits.
            this.mDirtyFlags = 4L
        }
        requestRebind()
    }
}
