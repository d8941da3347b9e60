package app.auth.session

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob

/** Records this device's Firebase token for the user, then completes the job that runs it. */
class RegisterFcmTokenLambda(
    private val repository: AuthRepository,
    private val userId: String,
    private val job: CompletableJob,
) {

    suspend operator fun invoke() {
        val completion = CompletableDeferred<Unit>(job)
        RecordDeviceFlow(repository, userId, completion).execute()
        job.complete()
    }
}
