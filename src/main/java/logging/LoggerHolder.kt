package logging

import timber.log.Timber

/**
 * Holds the app's [logger], which writes its messages through Timber, under the tag set with
 * [AppLog.setTag] when there is one.
 */
object LoggerHolder {

    @JvmField
    val logger = AppLog()

    class AppLog {
        private var tag: String? = null

        fun setTag(tag: String?) {
            this.tag = tag
        }

        fun d(message: String) = debug(message)

        fun debug(message: String) {
            tree().d(message)
        }

        fun info(message: String) {
            tree().i(message)
        }

        fun error(message: String) {
            tree().e(message)
        }

        fun log(message: String) {
            tree().d(message)
        }

        private fun tree(): Timber.Tree = tag?.let { Timber.tag(it) } ?: Timber.asTree()
    }
}
