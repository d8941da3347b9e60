package forms.data

import app.core.ValueSource
import kotlinx.coroutines.flow.Flow

/**
 * The e-signature e-mail check of a form: [sendCode] asks the server to mail a one-time code to [email] for the
 * form, [verifyCode] checks the code the user typed. Each flow emits the call's UI state.
 */
interface EmailVerificationRepository {
    fun sendCode(email: String, formUniqueId: String): Flow<ValueSource>

    fun verifyCode(email: String, otp: String): Flow<ValueSource>
}
