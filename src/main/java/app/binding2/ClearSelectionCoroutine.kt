package app.binding2

import app.core.isPositive
import app.database.queries.collectValue
import com.branelor.ruralvista.R
import com.branelor.selectionbottomdialog.BottomSheetTextDialog
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

internal class ClearSelectionCoroutine(private val dialog: SelectionBottomSheetDialog) {

    suspend operator fun invoke() {
        with(dialog) {
            viewModel.clearEvents.collectValue { event ->
                event.getContentIfNotHandled()?.takeIf { it.first.isPositive }?.let {
                    BottomSheetTextDialog.show(
                        childFragmentManager,
                        requireContext().getString(it.first),
                        requireContext().getString(it.second),
                        requireContext().getString(R.string.save)
                    ) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
