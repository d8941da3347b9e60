package data

import app.init.AppInitializer
import app.init.BaseInitializer
import app.init.Success as InitSuccess
import result.DataResult
import result.Success

/**
 * The remote side of a public section's content: the pages of a Pages section and the events of an Events section,
 * as the use cases read them. A use case turns each [DataResult] into the [BaseInitializer] its screen reads with
 * [mapToAppInitializer]: a loaded value, or the bare [AppInitializer] when the load failed.
 */
interface RemoteRepository {

    suspend fun loadPages(districtId: Long, schoolId: Long): DataResult

    suspend fun fetchEvents(districtId: Long, schoolId: Long?, date: String?, page: Int, pageSize: Int): DataResult

    fun DataResult.mapToAppInitializer(): BaseInitializer =
        if (this is Success) InitSuccess(value) else AppInitializer()
}
