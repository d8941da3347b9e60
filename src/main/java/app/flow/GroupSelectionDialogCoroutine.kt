/*
 * Loads the notification groups and shows them in a bottom-sheet selection dialog titled with the
 * groups string, with the options marked selected preselected. Confirming goes to
 * SelectionCallback(1), which is given the fragment and the dialog.
 */
package app.flow

import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.ruralvista.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import app.session2.SelectionCallback

class GroupSelectionDialogCoroutine(
    private val fragment: NotificationsSettingsFragment,
) {

    suspend fun collect() {
        val groups = fragment.viewModel.loadNotificationGroups()
        val options = groups.toMutableList()

        val dialog = SelectionBottomSheetDialog
            .showDialog(
                fragment.parentFragmentManager,
                fragment.requireContext().getString(R.string.groups),
                fragment.viewModel.buildSubscriptionGroups(options).toTypedArray(),
                options.filter { it.selected }.toTypedArray(),
            )
        // The callback is attached only after showDialog has returned the dialog instance.
        dialog.onConfirm = SelectionCallback(1, fragment, dialog)
    }
}
