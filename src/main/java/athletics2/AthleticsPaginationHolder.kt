/*
 * Wraps a PageNumberParser in a holder with no behaviour of its own.
 */
package athletics2

import app.pagination.PageNumberParser

class AthleticsPaginationHolder(val basePaginationDataMapper: PageNumberParser)
