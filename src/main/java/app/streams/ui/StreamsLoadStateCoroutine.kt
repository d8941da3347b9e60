/*
 * Forwards each adapter load-state change to the UI update, dropping an unfinished update once a
 * newer state arrives.
 */
package app.streams.ui

import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun streamsLoadStateCoroutine(fragment: StreamsFragment) {
    fragment.adapter.loadStateFlow.collectLatest { loadStates ->
        streamsStateCoroutine(fragment, loadStates)
    }
}
