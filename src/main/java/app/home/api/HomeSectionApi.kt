/*
 * Retrofit suspending GET for home sections; returns the raw Response so callers can check its
 * status.
 */
package app.home.api

import com.branelor.app.home.provider.api.models.HomeSectionResponse
import retrofit2.Response
import retrofit2.http.GET

interface HomeSectionApi {

    @GET("v2/o/[school_id]/home.json")
    suspend fun getHomeSections(): Response<HomeSectionResponse>
}
