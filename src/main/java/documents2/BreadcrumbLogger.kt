package documents2

import timber.log.Timber

/** Logs each folder id the documents screen's state gives as a breadcrumb. */
class BreadcrumbLogger : suspend (Long) -> Unit {
    override suspend fun invoke(breadcrumb: Long) = logBreadcrumbs(breadcrumb)
}

private fun logBreadcrumbs(breadcrumb: Long) {
    val message = breadcrumb.toString()
    val args = arrayOf<Any>()
    val logger = Timber
    logger.tag("BREADCRUMB")
    // The argument array is handed over as a single element, not spread.
    logger.d(null as Throwable?, message, args)
}
