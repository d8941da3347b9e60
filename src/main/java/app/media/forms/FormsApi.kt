/*
 * Declares Retrofit endpoints that load forms and submit a filled form. Each takes a full URL from
 * the caller instead of a relative path.
 */
package app.media.forms

import com.branelor.media.forms.provider.repository.api.models.FormsRequestResponse
import com.branelor.media.forms.provider.repository.api.models.SubmitFormResponse
import com.google.gson.internal.LinkedTreeMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface FormsApi {
    @GET
    suspend fun getForms(
        @Url url: String
    ): Response<FormsRequestResponse>

    /**
     * Sends the map body with an explicit JSON content type.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun submitForm(
        @Url url: String,
        @Body body: LinkedTreeMap<String, Any>
    ): Response<SubmitFormResponse>
}
