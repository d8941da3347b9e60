/*
 * Ends a session: the device token is deleted through safeApiCall, then local state is cleared
 * once the call settles.
 */
package app.auth.session

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.network.execute as safeApiCall
import app.auth.state.AssessmentState

class ValidateSessionLambda(private val repository: AuthRepository) {

    suspend operator fun invoke() {
        // An error and a success both clear the session, so a failed deletion still logs the user
        // out; any other state leaves everything untouched.
        when (safeApiCall { DeleteDeviceTokenCall(repository)() }) {
            is ErrorUiState, is SuccessUiState -> {
                repository.saveUserToken("")
                repository.userInfoState.value = AssessmentState()
                repository.sharedPreferences.resetDefaults()
                repository.emitLoggedOut(-1)
            }
            else -> {}
        }
    }
}
