/*
 * Checks an email one-time code as a cold flow: on collection it wraps the address and code in
 * EmailOTPVerificationDTO, ValidateEmailData and ValidateEmailFormBody, sends it through
 * emailApi.verifyOtp inside execute, and emits that single result.
 */
package forms.data

import api.EmailVerificationApi
import app.network.execute
import com.branelor.media.sytalix.provider.repository.models.EmailOTPVerificationDTO
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailData
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailFormBody
import kotlinx.coroutines.flow.flow

class OtpVerificationFlow(
    private val emailApi: EmailVerificationApi,
    private val codeEmail: String,
    private val code: String
) {
    /**
     * Each collection sends a new request, because building and sending happen inside the flow
     * builder.
     */
    operator fun invoke() = flow {
        emit(
            execute {
                ValidateEmailFormBody(
                    ValidateEmailData(
                        EmailOTPVerificationDTO(codeEmail, code)
                    )
                ).run {
                    emailApi.verifyOtp(this)
                }
            }
        )
    }
}
