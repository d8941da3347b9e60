/*
 * Each call launches a coroutine in viewModelScope that sends one event on events, so callers
 * return at once while the send waits for a receiver.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 *  Base view model that sends [ClassesContinuation] navigation events through [events].
 */
abstract class NavigationViewModel : ViewModel() {

    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it.
     * Pending sends are cancelled along with viewModelScope.
     */
    val events = Channel<ClassesContinuation>()

    fun navigate(direction: NavDirections) {
        viewModelScope.launch {
            events.send(
                NavigateToAction(
                    directions = direction
                )
            )
        }
    }

    fun requestGroups(){
        viewModelScope.launch {
            events.send(RequestGroupsAction)
        }
    }
}
