/*
 * Binds one row of a time zone picker: a checked text view that shows a TimeZoneUI's name and is
 * checked when that item is in the view model's filteredTimezoneView list. executeBindings reads
 * the dirty bits and registers an observer on that LiveData under local id 0. onFieldChange sets
 * bit 1 when the LiveData fires, so every row rebinds when the list changes. Clicks pass through
 * the ClickHandler to onIndexSelected, which edits the shared list and posts it back.
 */
package app.binding4

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import adapters.TextBindingAdapter
import app.callbacks.ClickHandler
import com.branelor.media.settings.ui.TimezoneListViewModel
import com.branelor.ruralvista.R
import app.ui.callbacks.PositionListener
import ui.timezone.TimeZoneUI

class TimezoneItemBinding2(view: View) : TimezoneItemBinding(
    null,
    view,
    ViewDataBinding.mapBindings(null, view, 1, null, null)[0] as AppCompatCheckedTextView
), PositionListener {
    /**
     * Dirty bits guarded by this object's lock: bit 1 marks a LiveData change and bit 8 is set by
     * invalidateAll. The masks 0xa and 0xf in executeBindings also test bits 2 and 4.
     */
    var dirtyFlags: Long = -1L

    @JvmField
    val clickListener: ClickHandler

    init {
        checkedLabel.setTag(null)
        view.setTag(R.id.dataBinding, this)
        clickListener = ClickHandler(1, 12, this)
        invalidateAll()
    }

    protected override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // Only local id 0 is ever registered, by updateLiveDataRegistration in executeBindings.
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModelFilteredTimezoneView(value as LiveData<*>, fieldId)
    }

    private fun onChangeViewModelFilteredTimezoneView(
        filteredTimezoneView: LiveData<*>,
        fieldId: Int
    ): Boolean {
        // Returning true marks the binding dirty so that it rebinds.
        if (fieldId == 0) {
            synchronized(this) { this.dirtyFlags = dirtyFlags or 1L }
            return true
        }
        return false
    }

    public override fun onIndexSelected(i: Int) {
        val timeZoneUi: TimeZoneUI? = mapper
        val timezoneListViewModel: TimezoneListViewModel? = viewModel
        if (timezoneListViewModel != null) {
            @Suppress("UNCHECKED_CAST")
            val filteredTimezoneView =
                timezoneListViewModel.filteredTimezoneView.value as MutableList<TimeZoneUI?>?
            if (filteredTimezoneView != null) {
                // Toggles a single selection: with [A] selected, tapping B gives [B], and tapping
                // B again gives [].
                if (!filteredTimezoneView.contains(timeZoneUi)) {
                    filteredTimezoneView.clear()
                    filteredTimezoneView.add(timeZoneUi)
                } else if (filteredTimezoneView.contains(timeZoneUi)) {
                    filteredTimezoneView.remove(timeZoneUi)
                }
                // Posts the same list object back so that observers, including every row
                // registered on it, recompute their checked state.
                timezoneListViewModel.filteredTimezoneView
                    .setValue(filteredTimezoneView as ArrayList<TimeZoneUI>)
            }
        }
    }

    protected override fun executeBindings() {
        val flags: Long
        var isChecked = false
        var filteredTimezoneView: List<*>? = null
        var name: String? = null
        synchronized(this) {
            // Copying and clearing under the lock means flags set while binding runs wait for the
            // next pass.
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val timeZoneUi: TimeZoneUI? = mapper
        val timezoneListViewModel: TimezoneListViewModel? = viewModel
        // With flags 1 (only the list changed), the checked state is recomputed, but the name
        // stays null and setText is skipped, because 1 and 0xa share no bit.
        if (flags and 0xfL != 0L) {
            name = if (flags and 0xaL != 0L && timeZoneUi != null) timeZoneUi.name else null
            val liveData: LiveData<*>? =
                if (timezoneListViewModel != null) timezoneListViewModel.filteredTimezoneView else null
            updateLiveDataRegistration(0, liveData)
            if (liveData != null) {
                filteredTimezoneView = liveData.value as List<*>?
            }
            if (filteredTimezoneView != null) {
                isChecked = filteredTimezoneView.contains(timeZoneUi)
            }
        }
        if (flags and 0xfL != 0L) {
            checkedLabel.setChecked(isChecked)
        }
        if (flags and 8L != 0L) {
            // Bit 8 comes only from invalidateAll, so the listener is attached on a full rebind.
            checkedLabel.setOnClickListener(clickListener)
        }
        if (flags and 0xaL != 0L) {
            TextBindingAdapter.setText(checkedLabel, name)
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is ignored; the variable is routed by its type.
        if (variable is TimezoneListViewModel) {
            setViewModel(variable)
            return true
        }
        if (variable is TimeZoneUI) {
            setItem(variable)
            return true
        }
        return false
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8L }
        requestRebind()
    }
}
