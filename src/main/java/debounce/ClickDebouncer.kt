package debounce

/**
 * A double tap on a view, told from its touches: a touch listener marks [ready] when a touch ends within 300 ms of the
 * one before ([lastClickTime]) and then calls [onTouchUp], which runs [onDoubleTap] on [target] only for such a touch.
 */
class ClickDebouncer<T>(val target: T, private val onDoubleTap: (T) -> Unit) {
    var lastClickTime = 0L
    var ready = false

    fun onTouchUp() {
        if (ready) onDoubleTap(target)
    }
}
