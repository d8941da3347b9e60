package app.observer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// The kind only tags the instance; every kind forwards to the same function.
class CallbackObserver(val kind: Int, val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
