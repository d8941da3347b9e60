package base

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import app.ui.ClassesContinuation
import app.ui.NavigateToAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Hands the directions of each navigation event a view model sends through [events] to [onNavigate] while [owner] is started. */
fun observe(events: Channel<ClassesContinuation>, owner: LifecycleOwner, onNavigate: (NavDirections) -> Unit) =
    events.receiveAsFlow().observeWithLifecycle(owner) { event -> (event as? NavigateToAction)?.let { onNavigate(it.directions) } }

/** Hands each value of [state] to [onEach] while [owner] is started. */
fun <T> observe(state: Flow<T>, owner: LifecycleOwner, onEach: (T) -> Unit) =
    state.observeWithLifecycle(owner) { onEach(it) }
