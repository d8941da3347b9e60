package results

import app.result.isError

/** Checks on the app's init-style results (app.init.Success or a failure). */
object CheckBindingAdapters {

    fun isError(result: Any?): Boolean = result.isError()
}
