package app.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model that keeps one view state, starting from [createInitialState], takes its screen's actions through
 * [dispatchAction] (handled in [handleAction]) and tells the screen one-off [Event]s through [events].
 */
abstract class StateEventViewModel<State, Action, Event> : ViewModel() {

    abstract fun createInitialState(): State

    abstract fun handleAction(action: Action)

    val mutableViewState: MutableStateFlow<State> by lazy { MutableStateFlow(createInitialState()) }

    val viewStateFlow: MutableStateFlow<State> get() = mutableViewState

    /** The screen's state. */
    val state: StateFlow<State> get() = mutableViewState

    /** What the screen is told to do once. */
    val events = MutableSharedFlow<Event>()

    fun dispatchAction(action: Action) = handleAction(action)
}
