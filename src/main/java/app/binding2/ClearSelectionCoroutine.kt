/*
 * Turns each save event from the dialog's view model into a confirmation sheet. Each event is
 * taken once, and only events whose first resource id is positive show a text bottom sheet with a
 * save button whose action dismisses the dialog.
 */
package app.binding2

import app.core.isPositive
import com.branelor.ruralvista.R
import com.branelor.selectionbottomdialog.BottomSheetTextDialog
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

internal class ClearSelectionCoroutine(private val dialog: SelectionBottomSheetDialog) {

    suspend operator fun invoke() {
        with(dialog) {
            // Suspends until the flow ends or the calling coroutine is cancelled.
            viewModel.saveEvents.collect { event ->
                event.take()?.takeIf { it.first.isPositive() }?.let {
                    BottomSheetTextDialog.show(
                        childFragmentManager,
                        requireContext().getString(it.first),
                        requireContext().getString(it.second),
                        requireContext().getString(R.string.save)
                    ) {
                        dismiss()
                    }
                }
            }
        }
    }
}
