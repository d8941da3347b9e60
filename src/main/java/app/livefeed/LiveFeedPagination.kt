package app.livefeed

import app.pagination.PageNumberParser

class LiveFeedPagination(val basePaginationDataMapper: PageNumberParser)
