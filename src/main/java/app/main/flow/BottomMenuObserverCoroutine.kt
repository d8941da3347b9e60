/*
 * Shows the bottom menu container while the view model's menu flow emits true and hides it
 * otherwise.
 */
package app.main.flow

import androidx.core.view.isGone
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun MainActivity.observeBottomMenu() {
    viewModel.menuFlow.collectLatest { bottomMenu ->
        binding.bottomMenuContainer.isGone = !bottomMenu
    }
}
