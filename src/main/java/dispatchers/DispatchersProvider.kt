package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app runs its work on, in one place so that they can be swapped as a whole.
 */
open class DispatchersProvider {
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    open val main: CoroutineDispatcher get() = Dispatchers.Main
    open val default: CoroutineDispatcher get() = Dispatchers.Default
}
