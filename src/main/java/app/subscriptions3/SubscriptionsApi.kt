/*
 * Retrofit interface that fetches a client's subscriptions by GET, with the client id filled into
 * the path.
 */
package app.subscriptions3

import com.branelor.auth.provider.z.migration.repository.remote.retrofit.models.SubscriptionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface SubscriptionsApi {

    @GET("api/v1/clients/{clientId}/subscriptions")
    suspend fun getSubscriptions(
        @Path("clientId") clientId: Int?,
    ): Response<SubscriptionsResponse>
}
