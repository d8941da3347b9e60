/*
 * Starts the stream loading block each time the fragment reaches STARTED and cancels it when the
 * fragment falls below STARTED.
 */
package app.streams.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun streamsLifecycleCoroutine(fragment: StreamsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        @Suppress("UNCHECKED_CAST")
        (StreamsLoadContinuation(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
