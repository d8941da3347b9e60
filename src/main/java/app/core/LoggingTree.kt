package app.core

import android.util.Log
import timber.log.Timber

/**
 * Passes log messages other than verbose, debug and info ones, with their tag, to [logger].
 */
class LoggingTree(private val logger: (String, String) -> Unit) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (isLoggable(tag, priority)) {
            logger.invoke(tag.orEmpty(), message)
        }
    }
}
