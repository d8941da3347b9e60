package app.session2

import androidx.lifecycle.lifecycleScope
import app.feed.ListItem
import app.flow.LanguageSelectionCollector
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlinx.coroutines.launch

/** What a selection sheet's save does with the rows first chosen and the rows chosen now; case 1: the alert groups. */
class SelectionCallback(
    private val type: Int,
    private val fragment: NotificationsSettingsFragment,
    private val dialog: SelectionBottomSheetDialog,
) : (List<ListItem>, List<ListItem>) -> Unit {

    override fun invoke(initial: List<ListItem>, chosen: List<ListItem>) {
        when (type) {
            1 -> fragment.lifecycleScope.launch { LanguageSelectionCollector(fragment, initial, chosen, dialog).collect() }
        }
    }
}
