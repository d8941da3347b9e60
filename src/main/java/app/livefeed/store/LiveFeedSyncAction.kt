/*
 * Loads the schools once through the store. On success it streams the cache's menu into the
 * collector as Success values. On failure it emits that single result and returns.
 */
package app.livefeed.store

import util.isSuccess
import app.school.model.School
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import result.Result
import result.Success

class LiveFeedSyncAction(private val store: LiveFeedStore, private val organizationId: Long) {

    suspend operator fun invoke(scope: FlowCollector<Result<List<School>>>) {
        val initialResult = store.loadSchools(organizationId)

        if (initialResult.isSuccess) {
            // The loaded list itself is not emitted. emitAll keeps suspending, since a state flow
            // never completes.
            val menu = store.local.cache.menu.asStateFlow().map { rooms -> Success(rooms) }
            scope.emitAll(menu)
        } else {
            scope.emit(initialResult)
        }
    }

}
