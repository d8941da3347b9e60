/*
 * Fetches pages for a district and school and turns them into PageItem values inside a Result.
 */
package app.pages

import app.organization.InitOrganizationUseCase
import app.pages.api.PagesApi
import app.pages.model.PageItem
import result.Failure
import result.Result
import result.Success
import result.UnknownFailure

class PagesRemoteLoader(
    private val api: PagesApi,
    private val mapper: InitOrganizationUseCase,
) {
    /**
     * Any thrown exception, non-2xx status or null body ends in the same Failure(UnknownFailure);
     * a null pages list yields Success with an empty list, and a null name or content becomes an
     * empty string.
     */
    suspend fun loadPages(districtId: Long, schoolId: Long): Result<List<PageItem>> {
        val response = try {
            api.getPages(districtId, schoolId)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        if (!response.isSuccessful) {
            return Failure(UnknownFailure)
        }

        val dto = response.body() ?: return Failure(UnknownFailure)

        val pages = dto.pages?.map { page ->
            PageItem(
                name = page.name.orEmpty(),
                content = page.content.orEmpty()
            )
        } ?: emptyList()

        return Success(pages)
    }
}
