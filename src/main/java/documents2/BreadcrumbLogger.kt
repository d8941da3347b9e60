package documents2

import timber.log.Timber

private fun logBreadcrumbs(breadcrumb: Long) {
    val message = breadcrumb.toString()
    val args = arrayOf<Any>()
    val logger = Timber
    logger.tag("BREADCRUMB")
    // The argument array is handed over as a single element, not spread.
    logger.d(null as Throwable?, message, args)
}
