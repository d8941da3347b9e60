/*
 * Deletes the current user's Firebase device token, sending an empty string when none is stored.
 */
package app.auth.session

class DeleteDeviceTokenCall(private val authRepository: AuthRepository) {

    suspend operator fun invoke() = authRepository.api.deleteDeviceToken(
        authRepository.userTokenFlow.value,
        authRepository.getFirebaseToken().orEmpty()
    )

}
