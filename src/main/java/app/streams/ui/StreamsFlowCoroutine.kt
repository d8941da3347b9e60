/*
 * Collects the view model's stream pages and passes each one on for display and announcement
 * navigation.
 */
package app.streams.ui

import com.branelor.rooms.streams.ui.StreamsFragment

internal suspend fun streamsFlowCoroutine(fragment: StreamsFragment) {
    fragment.viewModel.streams.collect { pagingData ->
        announcementOpenCoroutine(fragment, pagingData)
    }
}
