/*
 * Runs two collectors in one scope: translation events in a child coroutine and user flow values
 * inline, so the call returns only once both end.
 */
package app.streams.ui

import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun streamsFlowsCoroutine(fragment: StreamsFragment) = coroutineScope {
    // collected side by side: the translations' flow never completes
    launch {
        fragment.viewModel.eventChannel.collectLatest { valueSource ->
            streamsTranslationCoroutine(fragment, valueSource)
        }
    }
    // collectLatest drops an unfinished banner update when a newer value arrives.
    fragment.viewModel.userFlow.collectLatest { enabled ->
        streamsPermissionCoroutine(fragment, enabled)
    }
}
