/*
 * Declares Retrofit calls for a two-step email check, where the same form body first requests
 * verification and then submits the one-time code.
 */
package api

import com.branelor.media.sytalix.provider.repository.models.EmailVerificationResponseDTO
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailFormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailVerificationApi {
    /**
     * The body of this response is left untyped as Any, so callers can only rely on its status.
     */
    @POST("api/v1/email_verification")
    suspend fun verifyEmail(
        @Body body: ValidateEmailFormBody,
    ): Response<Any>

    @POST("api/v1/otp_verification")
    suspend fun verifyOtp(
        @Body body: ValidateEmailFormBody,
    ): Response<EmailVerificationResponseDTO>

}
