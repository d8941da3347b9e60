package app.core

import androidx.lifecycle.Observer

/**
 * An [Observer] that passes content not yet handled from the wrapped [OnceValueHolder]
 * to [onEventUnhandledContent].
 */
class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit,
) : Observer<OnceValueHolder<T>?> {
    override fun onChanged(event: OnceValueHolder<T>?) {
        event?.take()?.let(onEventUnhandledContent)
    }
}
