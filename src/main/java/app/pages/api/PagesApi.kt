/*
 * Retrofit request for the pages of one section of a school; both ids fill the path, and the raw
 * response is returned for callers to check.
 */
package app.pages.api

import com.branelor.media.pages.provider.repository.remote.api.models.PagesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PagesApi {

    @GET("v1/o/{pages_school_id}/s/{pages_section_id}/pages.json")
    suspend fun getPages(
        @Path("pages_school_id") schoolId: Long,
        @Path("pages_section_id") sectionId: Long
    ): Response<PagesResponse>
}
