package results

import app.init.Success

/** Checks on the app's init-style results ([Success] or a failure). */
object CheckBindingAdapters {

    fun isError(result: Any?): Boolean = result !is Success
}
