package app.ui

import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [NavigationViewModel] that keeps one view state, starting from [createInitialState], and takes the actions its
 * screen sends through [handleAction].
 */
abstract class StateNavigationViewModel<State, Action> : NavigationViewModel() {

    abstract fun createInitialState(): State

    abstract fun handleAction(action: Action)

    val mutableViewState: MutableStateFlow<State> by lazy { MutableStateFlow(createInitialState()) }

    val viewStateFlow: MutableStateFlow<State> get() = mutableViewState

    fun uiState(): MutableStateFlow<State> = mutableViewState

    /** Sends the screen a navigation event. */
    fun sendEvent(direction: NavDirections) = navigate(direction)
}
