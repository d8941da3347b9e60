/*
 * Registers this device's Firebase token and client id for userId, then completes the supplied
 * CompletableDeferred so a coroutine awaiting it can resume.
 */
package app.auth.session

import app.core.ValueSource
import app.network.execute as safeApiCall

import app.core.ErrorUiState
import app.core.SuccessUiState
import com.branelor.auth.provider.repository.models.RecordDeviceBody
import kotlinx.coroutines.CompletableDeferred

class RecordDeviceFlow(
    private val authRepository: AuthRepository,
    private val userId: String,
    private val completion: CompletableDeferred<Unit>
) {

    suspend fun execute() {
        val result = safeApiCall {
            authRepository.api.recordDevice(
                userId, RecordDeviceBody(
                    fcmToken = authRepository.getFirebaseToken().orEmpty(),
                    clientId = authRepository.id
                )
            )
        }

        // Success and error both complete the deferred, so the waiter resumes whether or not
        // registration succeeded.
        when (result) {
            is ErrorUiState -> completion.complete(Unit)
            is SuccessUiState -> completion.complete(Unit)
        }
    }


}
