package app.core

import android.util.Log
import yv.b_2

/**
 * Passes log messages other than verbose, debug and info ones, with their tag, to [logger].
 */
class LoggingTree(private val logger: (String, String) -> Unit) : b_2() {

    override fun i(priority: Int): Boolean = priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO

    override fun j(priority: Int, tag: String?, message: String) {
        if (i(priority)) {
            logger.invoke(tag.orEmpty(), message)
        }
    }
}
