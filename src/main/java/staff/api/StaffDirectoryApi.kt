/*
 * Retrofit suspend endpoints that list a section's staff directories page by page or search them
 * by text. Both endpoints are narrowed by an optional filter id.
 */
package staff.api

import com.branelor.media.staff.provider.repository.remote.api.models.StaffDirectoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StaffDirectoryApi {
    /**
     * Retrofit leaves null query values out of the URL, so a null filter, page or page size is
     * simply not sent.
     */
    @GET("v2/s/{sectionId}/directories.json")
    suspend fun listDirectories(
        @Path("sectionId") sectionId: Long?,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<StaffDirectoryResponse?>?

    @GET("v2/s/{sectionId}/directories/search")
    suspend fun searchDirectories(
        @Path("sectionId") sectionId: Long?,
        @Query("filter_id") filterId: Long?,
        @Query("q") searchText: String?
    ): Response<StaffDirectoryResponse?>
}
