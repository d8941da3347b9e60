package app.streams.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.rooms.streams.ui.StreamsFragment

internal suspend fun streamsLifecycleCoroutine(fragment: StreamsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        streamsLoadContinuation(fragment)
    }
}
