/*
 * Declares the Retrofit calls for forms: a paged search, the elements of one form, and a multipart
 * submission of answers. List results come back wrapped in JSON:API documents, which the
 * repository unwraps and maps.
 */
package api

import com.branelor.media.sytalix.provider.repository.models.FormElementDTO
import com.branelor.media.sytalix.provider.repository.models.FormsResponseDTO
import com.branelor.media.sytalix.provider.repository.models.SubmitFormResponse
import com.github.jasminb.jsonapi.JSONAPIDocument
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FormsApi {
    /**
     * Every filter is sent as a query parameter. The page parameters use the bracketed JSON:API
     * paging names.
     */
    @GET("/api/v1/forms")
    suspend fun getForms(
        @Query("scope") scope: String,
        @Query("secondary_organization_id") schoolId: Long,
        @Query("query") searchText: String,
        @Query("status") status: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("include") include: String,
        @Query("locale") locale: String
    ): Response<JSONAPIDocument<List<FormsResponseDTO>>>

    /**
     * The element choices are always included through the fixed query in the path, so callers
     * cannot turn them off.
     */
    @GET("/api/v1/forms/{formId}/elements?include=element_choices")
    suspend fun getFormElements(
        @Path("formId") formId: String
    ): Response<JSONAPIDocument<List<FormElementDTO>>>

    /**
     * Each answer travels as its own multipart part. The email that passed the one-time code check
     * goes in the X-otp-email header.
     */
    @Multipart
    @POST("/api/v1/forms/{formId}/responses")
    suspend fun submitForm(
        @Path("formId") formId: String,
        @Header("X-otp-email") otpEmail: String,
        @Part payload: List<MultipartBody.Part>,
    ): Response<SubmitFormResponse>
}
