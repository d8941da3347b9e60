/*
 * Declares suspend Retrofit calls for attachments. Each returns the raw Response, so callers check
 * the status themselves. Delete and create use a path built from the section name.
 */
package attachments

import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AttachmentsApi {

    /**
     * There is no relative path here: the caller supplies the whole target URL, as uploadFile
     * does.
     */
    @PUT
    suspend fun uploadAttachment(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Response<Void>

    /**
     * All ids travel in a single query value, which the repository builds from its list.
     */
    @DELETE("v1/{sectionName}/attachments")
    suspend fun deleteAttachments(
        @Path("sectionName") sectionName: String,
        @Query("attachment_ids") attachmentIds: String,
    ): Response<Void>

    @POST("v1/{sectionName}/attachments")
    suspend fun createAttachments(
        @Path("sectionName") sectionName: String,
        @Body requestBody: CreateAttachmentRequestDTO
    ): Response<CreateAttachmentResponse>

}
