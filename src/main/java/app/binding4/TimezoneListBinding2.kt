/*
 * Binds the time zone picker screen: a toolbar, a search field, a list and a confirm button taken
 * from a seven-slot binding array. The only binding work is attaching the ClickHandler to the
 * confirm button. Its callback, onIndexSelected, reads the first entry of the view model's
 * filteredTimezoneView list and starts a time zone update flow, with a TimezoneSelectionHandler
 * given the view model and the chosen name. No LiveData is observed here, so onFieldChange always
 * returns false.
 */
package app.binding4

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.auth.session.UpdateTimeZoneFlowLambda
import app.callbacks.ClickHandler
import com.branelor.media.settings.ui.TimezoneListViewModel
import com.branelor.ruralvista.R
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import app.core.orFalse
import app.database.queries.FlowUtils
import flows.TimeZoneUpdateFlow
import app.ui.callbacks.PositionListener
import app.flow.TimezoneSelectionHandler
import ui.timezone.TimeZoneUI

/**
 * Slots 1, 3, 5 and 6 become the button, toolbar, search text field and list; slot 4 is mapped but
 * not kept.
 */
class TimezoneListBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) : TimezoneListBinding(null, view, bindings[1] as MaterialButton, bindings[6] as RecyclerView, bindings[5] as TextInputEditText, bindings[3] as MaterialToolbar), PositionListener {
    var dirtyFlags: Long = -1L

    @JvmField
    val clickListener: ClickHandler

    /**
     * sViewsWithIds assigns slots 2 to 6 by view id, and slot 0 is the root layout.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds))

    init {
        btnConfirmSelection.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        view.setTag(R.id.dataBinding, this)
        clickListener = ClickHandler(1, 12, this)
        invalidateAll()
    }

    protected override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun onIndexSelected(i: Int) {
        val timezoneListViewModel: TimezoneListViewModel? = viewModel
        if (timezoneListViewModel == null) {
            return
        }
        val filteredTimezoneView: LiveData<*> = timezoneListViewModel.filteredTimezoneView
        val timezones = filteredTimezoneView.value as List<*>?
        val hasTimezones = (if (timezones != null) !timezones.isEmpty() else null).orFalse()
        if (!hasTimezones) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val list = filteredTimezoneView.value as List<TimeZoneUI?>?
        val timeZoneUi: TimeZoneUI? = list?.firstOrNull()
        // If the first entry is named "UTC", the update is sent "UTC". A null name is sent as an
        // empty string, while the handler still receives the null.
        val name: String? = timeZoneUi?.name
        val timeZone: String = name ?: ""
        val updateTimeZoneFlowLambda = UpdateTimeZoneFlowLambda(timezoneListViewModel.authRepository, timeZone)
        val timeZoneUpdateFlow = TimeZoneUpdateFlow(updateTimeZoneFlowLambda)
        // viewModelScope is handed over as the scope, which ties the work to the view model's
        // lifetime rather than to this view's.
        FlowUtils.launchIn(
            FlowUtils.onEach(
                TimezoneSelectionHandler(
                    timezoneListViewModel,
                    name
                ),
                timeZoneUpdateFlow
            ), timezoneListViewModel.viewModelScope
        )
    }

    protected override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            // Clearing under the lock lets later invalidations trigger a fresh pass.
            this.dirtyFlags = 0L
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on a full rebind.
        if (flags and 2L != 0L) {
            this.btnConfirmSelection.setOnClickListener(clickListener)
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is ignored; only a TimezoneListViewModel is accepted.
        if (variable is TimezoneListViewModel) {
            viewModel = variable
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
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Filled once when the class loads; slots 0 and 1 are not listed.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.appBarLayout, 2)
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.til_search, 4)
            sViewsWithIds.put(R.id.tie_search, 5)
            sViewsWithIds.put(R.id.rv_list, 6)
        }
    }
}
