package app.staff.repository

import staff.api.StaffDirectoryApi
import app.staff.model.StaffDirectory
import remote.api.ResponseMapper
import result.Failure
import result.Success
import result.UnknownFailure

class StaffDirectoryRepository(
    private val api: StaffDirectoryApi,
    private val mapper: ResponseMapper
) {
    suspend fun fetchStaffDirectory(query: String, page: Long?, schoolId: Long): result.Result<StaffDirectory, result.GetResourceFailure> {
        val response = try {
            api.searchDirectories(schoolId = schoolId, page = page, q = query)
        } catch (e: Exception) {
            return Failure(UnknownFailure.instance)
        }

        if (response.isSuccessful()) {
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
    ): result.Result<StaffDirectory, result.GetResourceFailure> {
        val response = try {
            api.listDirectories(
                schoolId = schoolId,
                directorySectionId = directorySectionId,
                page = page,
                size = size
            )
        } catch (e: Exception) {
            return Failure(UnknownFailure.instance)
        }

        if (response.isSuccessful()) {
            return response.body()?.let {
                Success(mapper.mapStaffDirectory(it))
            } ?: Failure(UnknownFailure.instance)
        }

        return Failure(UnknownFailure.instance)
    }
}
