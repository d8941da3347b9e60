/*
 * Shows a bottom-sheet dialog for choosing the classes that push notifications are wanted for, and
 * saves each change. It takes the event once, loads the classes for the current schools and
 * preselects one if none is selected. Each selection change then launches a subscription request,
 * and the result updates the dialog or shows a snackbar.
 */
package app.main.flow

import app.core.ErrorUiState
import app.core.OnceValueHolder
import app.core.SuccessUiState
import app.core.isPositive
import app.core.isPositiveLong
import app.ui.showSnackbarResource
import androidx.lifecycle.lifecycleScope
import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun MainActivity.sectionSelection(event: OnceValueHolder<Any>) {
    logMessage("ENTER SECTION BOTTOM with Event: ${event.value}")
    // When take() yields null, the function returns before loading classes or showing a dialog.
    event.take() ?: return
    val classes = viewModel.loadClassesForSchools(viewModel.schoolsFlow.first()).toTypedArray()
    var hasInitialSubscription = false
    // Nothing selected yet: preselect the first class with a valid id
    if (classes.all { !it.isSelected }) {
        classes.find { it.classId.isPositiveLong() }?.let { classItem ->
            classItem.isSelected = true
            // This captured flag is never reset, so every later selection change passes the same
            // value to subscribeNotifications.
            hasInitialSubscription = true
        }
    }
    val dialog = SelectionBottomSheetDialog.newInstance(
        supportFragmentManager,
        getString(R.string.push_notifications_get),
        classes,
        classes.filter { it.isSelected }.toTypedArray(),
    )
    dialog.onSelectionChange = { deselected, selected ->
        lifecycleScope.launch {
            // On success the loading state is hidden. On error the dialog shows the message with
            // the save label. Any other state is ignored.
            when (val stateHandler = viewModel.subscribeNotifications(deselected, selected, hasInitialSubscription)) {
                is SuccessUiState -> {
                    dialog.hideLoading()
                    // A snackbar appears only for a positive value; zero or negative values show
                    // nothing.
                    if (stateHandler.value.isPositive()) {
                        binding.root.showSnackbarResource(stateHandler.value)
                    }
                }

                is ErrorUiState -> {
                    dialog.showError(getString(R.string.save), stateHandler.value)
                }

                else -> {}
            }
        }
    }
}
