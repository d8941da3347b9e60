/*
 * Requests a password reset for email through a multipart form post and emits the wrapped result
 * once each time the returned flow is collected.
 */
package app.auth.session

import app.core.ValueSource
import app.network.execute as safeApiCall

import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ResetPasswordFlow(
    private val authRepository: AuthRepository,
    private val email: String
) {
    suspend operator fun invoke() = flow {
        emit(safeApiCall {
            val parts = (
                if (email.isNotEmpty()) email
                else null
                )

            val resetPasswordParts = parts?.let {
                val part = ArrayList<MultipartBody.Part>()
                part.add(
                    MultipartBody.Part.createFormData(
                        "user[email]",
                        null,
                        it.toRequestBody(null)
                    )
                )
                part
            }
            authRepository.api.resetPassword(resetPasswordParts)
        })
    }
}
