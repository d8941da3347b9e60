package app.main.menu

/*
 * The form screen's and the dining screen's cases of ViewClickDispatcher (kept out: its other cases reach the menus
 * of other screens), standing in for it until it comes in.
 */

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.menu.Disclaimer
import app.sytalix.ui.BaseQuestionViewHolder
import app.sytalix.ui.FormV2DetailsAdapter2
import app.sytalix.ui.activity
import app.sytalix.ui.observeAlertsCoroutine
import kotlinx.coroutines.launch
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.ruralvista.R
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * [kind] 14: the dining screen's USDA statement link ([a] the screen, [b] the section's disclaimer) opens the section's
 * statement link, or USDA's own statement without one, in the app's web view. 16: the date field of a date-and-time
 * question ([a] its picker) opens the picker. 17: a file-upload question's add button ([a] the form's adapter, [b] its
 * row) asks the form screen for the question's files.
 */
fun ViewClickDispatcher(kind: Int, a: Any, b: Any): View.OnClickListener = View.OnClickListener { view ->
    when (kind) {
        14 -> {
            val fragment = a as DiningFragment
            val disclaimer = b as Disclaimer
            val fdaStatement = disclaimer.fdaStatement
            val link = if (fdaStatement.isNotEmpty()) fdaStatement else "https://www.usda.gov/non-discrimination-statement"
            fragment.findNavController().navigate(R.id.webview_fragment_nav_graph,
                WebViewFragment.newInstance(link, disclaimer.mobileLinkText), null, null)
        }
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
