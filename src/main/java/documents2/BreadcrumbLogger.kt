package documents2

import app.logging.LoggerHolder

private fun logBreadcrumbs(breadcrumb: Long) {
    val message = breadcrumb.toString()
    val args = arrayOf<Any>()
    val logger = LoggerHolder.logger
    logger.tag("BREADCRUMB")
    // The argument array is handed over as a single element, not spread.
    logger.debug(null, message, args)
}
