/*
 * Emits one save event carrying two string resource ids, wrapped in a holder that
 * ClearSelectionCoroutine reads with take() before showing a text bottom sheet.
 */
package app.binding2

import app.core.OnceValueHolder
import com.branelor.ruralvista.R

internal class SelectionSaveCoroutine(private val viewModel: ListViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            saveEvents.emit(
                OnceValueHolder(
                    Pair(
                        R.string.save_with_nothing,
                        R.string.you_wont_receive_notifications
                    )
                )
            )
        }
    }
}
