/*
 * Declares the Retrofit endpoints for sign-in, tokens, password reset, terms of use, device
 * registration and user settings, which the session flows in this package call. Every method
 * suspends and returns Retrofit's Response, so HTTP error statuses come back to the caller as a
 * Response rather than as an exception.
 */
package app.auth.session

import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.branelor.auth.provider.repository.models.MobileSettingsDTO
import com.branelor.auth.provider.repository.models.NotificationPreferenceBody
import com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO
import com.branelor.auth.provider.repository.models.RecordDeviceBody
import com.branelor.auth.provider.repository.models.RefreshTokenDTO
import com.branelor.auth.provider.repository.models.TermsOfUseDTO
import com.branelor.auth.provider.repository.models.TimeZoneBody
import com.branelor.auth.provider.repository.models.TimeZoneItem
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface AuthApi {
    /**
     * The user_id segment comes from the caller; AcceptTermsOfUseFlow passes
     * authRepository.userTokenFlow.value here.
     */
    @POST("api/v1/users/{user_id}/accept_terms_of_use")
    suspend fun acceptTermsOfUse(@Path("user_id") userId: String): Response<Any>

    @PATCH("api/v1/users/notification_preferences")
    @Headers("Accept: application/json")
    suspend fun updateNotificationPreferences(@Body notificationPreferenceBody: NotificationPreferenceBody): Response<NotificationPreferenceResponseDTO>

    @GET("time_zones.json")
    suspend fun getTimeZones(): Response<List<TimeZoneItem>>

    /**
     * Declares the JSON:API media type for this PATCH body instead of the converter's default.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("api/v1/users/{user_id}")
    suspend fun updateTimeZone(
        @Path("user_id") userId: String,
        @Body timeZoneBody: TimeZoneBody
    ): Response<Any>

    @GET("api/v1/terms_of_use")
    suspend fun getTermsOfUse(): Response<TermsOfUseDTO>

    /**
     * Unlike the other methods, the caller supplies the Authorization header explicitly, and
     * clientId is typed as nullable.
     */
    @GET("api/v1/clients/{clientId}/mobile_settings")
    suspend fun getMobileSettings(
        @Header("Authorization") token: String,
        @Path("clientId") clientId: Int?
    ): Response<MobileSettingsDTO>

    /**
     * login and refreshToken post to the same oauth/token path and differ only in the body they
     * send; both return AuthTokenDTO.
     */
    @POST("oauth/token")
    suspend fun login(@Body loginUserBody: LoginUserDTO): Response<AuthTokenDTO>

    @POST("oauth/token")
    suspend fun refreshToken(@Body refreshTokenDTO: RefreshTokenDTO): Response<AuthTokenDTO>

    @DELETE("api/v1/users/{user_id}/device_tokens/{token_id}")
    suspend fun deleteDeviceToken(
        @Path("user_id") userId: String,
        @Path("token_id") token: String
    ): Response<Any>

    /**
     * AuthorizationCodeLoginFlow calls this with grant type authorization_code, the code in
     * phoneNumber and the code verifier in otpAttempt.
     */
    @POST("auth/passwordless_session")
    suspend fun passwordlessLogin(@Body loginUserBody: LoginUserDTO): Response<AuthTokenDTO>

    @POST("auth/passwordless_session/resend_code")
    suspend fun resendCode(@Body loginUserBody: LoginUserDTO): Response<Any>

    /**
     * The parts list may be null: ResetPasswordFlow passes null for an empty email, otherwise a
     * single user[email] form part.
     */
    @Multipart
    @POST("users/password")
    suspend fun resetPassword(@Part resetPasswordParts: List<MultipartBody.Part>?): Response<ResponseBody>

    /**
     * RecordDeviceFlow sends the Firebase token, or an empty string, plus the repository's id as
     * the body.
     */
    @POST("api/v1/users/{user_id}/record_device")
    suspend fun recordDevice(
        @Path("user_id") userId: String,
        @Body recordDeviceBody: RecordDeviceBody
    ): Response<Any>
}
