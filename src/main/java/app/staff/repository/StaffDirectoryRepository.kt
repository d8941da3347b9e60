/*
 * Wraps the staff directory API in two suspend calls, one searching by text and one listing by
 * page, and both return the mapped StaffDirectory on success. A thrown exception, an unsuccessful
 * response and an empty body all become the same Failure holding UnknownFailure.instance, so
 * callers cannot tell these causes apart.
 */
package app.staff.repository

import staff.api.StaffDirectoryApi
import staff.StaffDirectory
import remote.api.ResponseMapper
import result.Failure
import result.Success
import result.UnknownFailure

class StaffDirectoryRepository(
    private val api: StaffDirectoryApi,
    private val mapper: ResponseMapper
) {
    suspend fun fetchStaffDirectory(query: String, page: Long?, schoolId: Long): result.Result<StaffDirectory> {
        val response = try {
            api.searchDirectories(sectionId = schoolId, filterId = page, searchText = query)
        } catch (e: Exception) {
            return Failure(UnknownFailure.instance)
        }

        if (response.isSuccessful()) {
            // A 2xx response with a null body still counts as a failure.
            return response.body()?.let {
                Success(mapper.mapStaffDirectory(it))
            } ?: Failure(UnknownFailure.instance)
        }

        return Failure(UnknownFailure.instance)
    }

    suspend fun fetchStaffDirectoryPage(
        page: Int,
        size: Int,
        schoolId: Long,
        directorySectionId: Long?
    ): result.Result<StaffDirectory> {
        val response = try {
            api.listDirectories(
                sectionId = schoolId,
                filterId = directorySectionId,
                page = page,
                pageSize = size
            )
        } catch (e: Exception) {
            return Failure(UnknownFailure.instance)
        }

        // The safe call and the == true check send a null response down the failure path.
        if (response?.isSuccessful() == true) {
            return response.body()?.let {
                Success(mapper.mapStaffDirectory(it))
            } ?: Failure(UnknownFailure.instance)
        }

        return Failure(UnknownFailure.instance)
    }
}
