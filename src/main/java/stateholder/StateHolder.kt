package stateholder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Holds a screen's state; [publish] derives the next state from the current one. */
class StateHolder<S>(initial: S) {

    private val mutableState = MutableStateFlow(initial)

    val state: StateFlow<S> = mutableState.asStateFlow()

    fun publish(reducer: S.() -> S) {
        mutableState.update { it.reducer() }
    }

    companion object
}
