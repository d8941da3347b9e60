package app.coroutines2

import result.DataResult

/** Loads one page of the live feed of the current section, starting from a time when given. */
interface LiveFeedListUseCase {

    suspend fun loadLiveFeedPage(startFromAtMillis: Long?, page: Int, pageSize: Int): DataResult
}
