/*
 * Holds the submission content API and a class-data mapper, and reads a submission's history.
 */
package app.submit.content

import app.chat.threadinfo.ClassDataMapper
import app.submit.api.SubmissionContentApi
import com.branelor.submit.assignment.provider.repository.models.SubmissionHistoryDTO
import kotlin.coroutines.cancellation.CancellationException

class SubmissionRepository(
    val api: SubmissionContentApi,
    val mapper: ClassDataMapper
) {

    /** The entries of a submission's history as the backend lists them; none when the call fails. */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getSubmissionHistory(submissionId: String): List<SubmissionHistoryDTO> {
        val response = try {
            api.getSubmissionHistories(submissionId)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; every other exception turns
            // into an empty list.
            throw e
        } catch (e: Exception) {
            return emptyList()
        }
        // A failed status, a null body or a null list each gives an empty list.
        return if (response.isSuccessful) response.body()?.submissionHistories.orEmpty() else emptyList()
    }
}
