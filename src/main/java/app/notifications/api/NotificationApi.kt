/*
 * Declares the Retrofit endpoint that loads notifications for one section by id; page number and
 * page size go out as query parameters only when they are not null.
 */
package app.notifications.api

import com.branelor.media.notifications.provider.repository.remote.api.models.NotificationListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {

    @GET("v2/s/{notification_section_id}/notifications.json")
    suspend fun fetchNotifications(
        @Path("notification_section_id") sectionId: Long,
        @Query("page_no") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
    ): Response<NotificationListResponse>
}
