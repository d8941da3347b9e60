/*
 * Logs the given event and hides the menu text view when the event is an
 * AttachmentsViewModelHandler or wasNavigating is true.
 */
package app.main.flow

import androidx.core.view.isGone
import com.branelor.app.main.activity.MainActivity
import timber.log.Timber

suspend fun MainActivity.showTvMenu(authRepository: MenuLabelEvent) {
    Timber.d(authRepository.toString())
    binding.menuTextView.isGone = authRepository is AttachmentsViewModelHandler || wasNavigating
}
