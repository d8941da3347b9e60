/*
 * Declares the Retrofit suspend calls to the rooms backend: who-am-I, a client's DNS settings and
 * the wards available to the user, each returning the whole Response.
 */
package app.rooms.wards

import com.branelor.rooms.info.provider.repository.models.DNSSettingsDTO
import com.branelor.rooms.info.provider.repository.models.RoomsInfoDTO
import com.branelor.rooms.info.provider.repository.models.WardsResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomsApi {

    @GET("v1/whoami")
    suspend fun getWhoAmI(): Response<RoomsInfoDTO>

    @GET("v1/clients/{client_id}/settings")
    suspend fun getDnsSettings(@Path("client_id") clientId: String): Response<DNSSettingsDTO>

    /**
     * The client id goes in the query string here, while the settings call puts it in the path.
     */
    @GET("v1/users/available_wards")
    suspend fun getAvailableWards(@Query("client_id") arnClientId: String): Response<WardsResponseDTO>
}
