package app.main.menu

/*
 * The form screen's cases of ViewClickDispatcher (kept out: its other cases reach the menus of other screens),
 * standing in for it until it comes in.
 */

import android.view.View
import androidx.lifecycle.viewModelScope
import app.sytalix.ui.BaseQuestionViewHolder
import app.sytalix.ui.FormV2DetailsAdapter2
import app.sytalix.ui.activity
import app.sytalix.ui.observeAlertsCoroutine
import kotlinx.coroutines.launch
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * [kind] 16: the date field of a date-and-time question ([a] its picker) opens the picker. 17: a file-upload
 * question's add button ([a] the form's adapter, [b] its row) asks the form screen for the question's files.
 */
fun ViewClickDispatcher(kind: Int, a: Any, b: Any): View.OnClickListener = View.OnClickListener { view ->
    when (kind) {
        16 -> {
            val picker = a as MaterialDatePicker<*>
            val holder = b as BaseQuestionViewHolder
            if (!picker.isAdded) picker.show(holder.activity().supportFragmentManager, "MATERIAL_DATE_PICKER")
        }
        else -> {
            val viewModel = (a as FormV2DetailsAdapter2).viewModel
            val position = (b as BaseQuestionViewHolder).f()
            viewModel.viewModelScope.launch { observeAlertsCoroutine(viewModel, position) }
        }
    }
}
