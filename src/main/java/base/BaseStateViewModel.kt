package base

import androidx.navigation.NavDirections
import app.ui.NavigateToAction
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A navigating view model with one screen state, starting from [initialState] (read when the state is first asked
 * for, after the subclass is built), and the screen's actions handled by [onAction].
 */
abstract class BaseStateViewModel<State, Action> : NavigationViewModel() {

    abstract fun initialState(): State

    val uiState: MutableStateFlow<State> by lazy { MutableStateFlow(initialState()) }

    abstract fun onAction(action: Action)

    /** Sends the screen to [directions] through [events]. */
    suspend fun sendEvent(directions: NavDirections) {
        events.send(NavigateToAction(directions))
    }
}
