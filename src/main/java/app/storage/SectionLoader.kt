/*
 * Searches documents in the current section and wraps the data source result as Success, or as an
 * AppInitializer on failure.
 */
package app.storage

import kotlinx.coroutines.CoroutineScope
import app.database.queries.awaitFirst
import app.di.ActionHandler
import app.init.AppInitializer
import app.init.Success
import app.results.isFailure
import app.results.successValue
import app.school.usecase.CurrentSectionUseCase
import kotlinx.coroutines.flow.map

class SectionLoader constructor(val repository: ActionHandler, val currentSectionUseCase: CurrentSectionUseCase, val scope: CoroutineScope) {
    /**
     * Takes the first id from currentSectionFlow; directoriesOnly switches from searchFiles by
     * that id to searchDirectory under directoryId. A null directoryId or query becomes an empty
     * string.
     */
    suspend fun searchDocuments(directoryId: String?, query: String?, directoriesOnly: Boolean): Any = currentSectionUseCase.currentSectionFlow().map { it.id }.awaitFirst(scope).value.let { schoolId ->
        if (!directoriesOnly) repository.dataSource.searchFiles(schoolId.toLong(), query.orEmpty()) else repository.dataSource.searchDirectory(directoryId.orEmpty(), query.orEmpty())
    }.let { result -> if (result.isFailure()) AppInitializer() else Success(result.successValue) }
}
