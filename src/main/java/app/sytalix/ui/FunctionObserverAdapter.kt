package app.sytalix.ui

import androidx.lifecycle.Observer

/**
 * An observer that hands each value to [function], a screen's own observer lambda; [kind] is the number the
 * shrinker's merged observer gave the screen (each screen passes its own).
 */
class FunctionObserverAdapter(val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
