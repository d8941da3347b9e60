/*
 * Declares a Retrofit call that fetches one public brand by its id, returning the raw response.
 */
package api

import com.branelor.media.sytalix.provider.repository.models.BrandResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface BrandApi {

    @GET("/api/v1/public/brands/{brandId}")
    suspend fun getBrand(@Path("brandId") brandId: String): Response<BrandResponseDTO>

}
