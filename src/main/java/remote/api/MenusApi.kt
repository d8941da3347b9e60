/*
 * Retrofit interface for a dining section's menus. The raw Response is returned so callers can
 * check the status and body, and Retrofit leaves null query values out of the URL.
 */
package remote.api

import com.branelor.media.dining.provider.repository.remote.api.models.MenusResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MenusApi {
    @GET("v2/s/{dining_section_id}/menus.json")
    suspend fun getMenus(
        @Path("dining_section_id") sectionId: Long,
        @Query("query_id") queryId: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<MenusResponse>
}
