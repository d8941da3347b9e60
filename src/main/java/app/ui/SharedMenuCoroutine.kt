/*
 * Emits an "Enter Groups" OnceValueHolder on menuFlow; emit may suspend until the flow accepts it.
 */
package app.ui

import app.core.OnceValueHolder
import com.branelor.core.ui.SharedMenuViewModel

suspend fun enterGroups(viewModel: SharedMenuViewModel) {

    viewModel.menuFlow.emit(OnceValueHolder("Enter Groups"))
}
