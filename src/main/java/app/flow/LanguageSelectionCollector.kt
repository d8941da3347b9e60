/*
 * Applies the languages picked in a selection dialog through the view model and reports the
 * outcome. On success the dialog closes and the message resource shows as a snackbar on the
 * fragment's root. On error the message shows on the dialog's own view, and the action button is
 * reset to the save label.
 */
package app.flow

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.isPositive
import app.core.orZero
import app.binding4.NotificationsBinding
import app.feed.ListItem as Language
import app.ui.showSnackbarResource
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.ruralvista.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

class LanguageSelectionCollector(
    private val fragment: NotificationsSettingsFragment,
    private val languages: List<Language>,
    private val selectedLanguages: List<Language>,
    private val dialog: SelectionBottomSheetDialog,
) {

    suspend fun collect() {
        val result = fragment.viewModel.applySubscriptionChanges(languages, selectedLanguages)
        val successResId = if (result is SuccessUiState) result else null
        if (successResId != null) {
            val message = successResId.value as Int
            dialog.dismiss()
            // When the success id is not positive, the dialog still closes but no snackbar
            // appears.
            if (!message.isPositive()) return
            ((fragment.binding as NotificationsBinding).root).showSnackbarResource(
                message,
                default = false,
            )
            return
        }
        // A result that is neither success nor error passes both checks and changes nothing.
        val errorResId = if (result is ErrorUiState) result else null
        if (errorResId != null) {
            val message = errorResId.value as Int?
            val snackbarAnchor = dialog.view
            // If the dialog has no view, the snackbar is skipped but the button is still reset.
            if (snackbarAnchor != null) {
                snackbarAnchor.showSnackbarResource(
                    message.orZero(),
                    default = true,
                )
            }
            dialog.setActionButton(
                fragment.getString(R.string.save),
                null as String?,
            )
        }
    }
}
