/*
 * Declares the Retrofit endpoints for notification groups and devices. They list a parent
 * organization's groups, subscribe a device to a group, unsubscribe it and register a device. Each
 * method is a suspend call returning the raw Response, so callers check the status and body
 * themselves. {…} segments are filled from @Path arguments, and @Query values are appended as
 * query parameters.
 */
package app.notifications2

import com.branelor.media.settings.provider.repository.remote.retrofit.models.CreateDeviceRequestBody
import com.branelor.media.settings.provider.repository.remote.retrofit.models.CreateDeviceResponse
import com.branelor.media.settings.provider.repository.remote.retrofit.models.GroupSubscriptionRequestBody
import com.branelor.media.settings.provider.repository.remote.retrofit.models.GroupSubscriptionResponse
import com.branelor.media.settings.provider.repository.remote.retrofit.models.NotificationGroupsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupsApi {
    @GET("v1/p/{parent_organization_id}/groups.json")
    suspend fun fetchParentGroups(
        @Path("parent_organization_id") parent_organization_id: Long,
    ): Response<NotificationGroupsResponse>

    /**
     * The device is named in the device_id query parameter, while the group to join goes in the
     * request body.
     */
    @POST("v1/groups.json")
    suspend fun subscribeToGroup(
        @Query("device_id") deviceId: Long,
        @Body groupToSubscribe: GroupSubscriptionRequestBody
    ): Response<GroupSubscriptionResponse>

    /**
     * The group is named in the path and the device in the query, and the reply uses the same type
     * as subscribing.
     */
    @DELETE("v1/groups/{alerts_group_id}.json")
    suspend fun unsubscribeFromGroup(
        @Path("alerts_group_id") alertsGroupId: Long,
        @Query("device_id") deviceId: Long
    ): Response<GroupSubscriptionResponse>

    /**
     * sku is sent as a query parameter alongside the device body.
     */
    @POST("v1/devices.json")
    suspend fun createDevice(
        @Query("sku") sku: String,
        @Body createDeviceRequestBody: CreateDeviceRequestBody
    ): Response<CreateDeviceResponse>

}
