package app.livefeed.collector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import app.feed.FeedItem

// Refreshes while holding the repository's lock, then re-emits its cached feed.
internal fun NotificationGroupRepositoryImpl.liveFeed(): Flow<List<FeedItem>> = flow {
    mutex.withLock {
        refresh()
        emitAll(cache.items)
    }
}
