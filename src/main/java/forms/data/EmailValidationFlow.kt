/*
 * Verifies an email address and code as a cold flow: on collection it nests both strings in
 * EmailValidationDTO, ValidateEmailData and ValidateEmailFormBody, sends that through
 * emailApi.verifyEmail inside execute, and emits execute's single result.
 */
package forms.data

import api.EmailVerificationApi
import app.network.execute
import com.branelor.media.sytalix.provider.repository.models.EmailValidationDTO
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailData
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailFormBody
import kotlinx.coroutines.flow.flow

class EmailValidationFlow(
    private val emailApi: EmailVerificationApi,
    private val codeEmail: String,
    private val code: String
) {
    /**
     * Nothing is sent until the flow is collected, and each new collector repeats the request.
     */
    operator fun invoke() = flow {
        emit(
            execute {
                ValidateEmailFormBody(
                    ValidateEmailData(
                        EmailValidationDTO(codeEmail, code)
                    )
                ).run {
                    emailApi.verifyEmail(this)
                }
            }
        )
    }
}
